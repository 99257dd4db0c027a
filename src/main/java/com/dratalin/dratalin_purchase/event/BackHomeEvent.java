package com.dratalin.dratalin_purchase.event;

/**
 * 通知首页切换底部tab
 * index is the tab to select. type tells MainActivity how to rebuild the bottom bar:
 * "myShopType" (dealer tabs), "commonType" (normal tabs), "update_bottom_view" (rebuild only);
 * with no type only the tab is switched.
 */
public class BackHomeEvent {
    private final int index;
    private final String type;

    public BackHomeEvent(int index) {
        this(index, null);
    }

    public BackHomeEvent(int index, String type) {
        this.index = index;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }
}
