package com.brirelio.ad.listener;

public interface AdShowListener {
    void onAdShowFailed(String error);

    /**
     * No ad was ready to show; the manager has started a new load.
     */
    void onAdReload();

    void onAdClosed();

    void onAdRevenue(String adName, String adId, String price);

    default void onAdLeftApplication() {
    }

    default void onAdOpened() {
    }
}
