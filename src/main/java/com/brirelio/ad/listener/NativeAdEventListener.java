/*
 * Native ad display events: revenue, show failure and shown; click handling is optional.
 */
package com.brirelio.ad.listener;

public interface NativeAdEventListener {
    void onAdRevenue(String adName, String adId, String price);

    void onAdShowFailed(String error);

    void onAdShown();

    default void onAdClick() {
    }
}
