package com.youth.banner;

/**
 * Stand-in for the unserved com.youth.banner BannerConfig: the Banner style and indicator position
 * values the app passes (stubs/).
 */
public final class BannerConfig {

    /** Banner style: a row of round dots, the current page's highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator position: centred at the bottom. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
