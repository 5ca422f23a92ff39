/*
 * Banner display callbacks: implementers must handle refresh, revenue with ad name, id and price,
 * and show failure; the other events default to doing nothing.
 */
package com.brirelio.ad.listener;

public interface BannerShowListener {
    void onAdRefresh();

    void onAdRevenue(String adName, String adId, String price);

    void onAdShowFailed(String error);

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdLeftApplication() {
    }

    default void onAdOpened() {
    }
}
