package com.umeng.socialize;

/**
 * Stand-in for the unserved com.umeng.socialize UMShareConfig: share options (stubs/).
 */
public class UMShareConfig {

    private boolean openShareEditActivity;

    /** Whether a share first opens an edit screen for the text. */
    public void isOpenShareEditActivity(boolean open) {
        this.openShareEditActivity = open;
    }
}
