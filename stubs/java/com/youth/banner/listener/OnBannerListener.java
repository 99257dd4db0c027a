package com.youth.banner.listener;

/**
 * Stand-in for the unserved com.youth.banner OnBannerListener: told which image was tapped
 * (stubs/).
 */
public interface OnBannerListener {
    void onBannerClick(int position);
}
