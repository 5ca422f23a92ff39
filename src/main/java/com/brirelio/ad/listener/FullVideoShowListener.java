/*
 * Full-screen video display callbacks; only show failure and revenue must be implemented, while
 * click, close, complete and skip default to doing nothing.
 */
package com.brirelio.ad.listener;

public interface FullVideoShowListener {
    void onAdShowFailed(String error);

    void onAdRevenue(String adName, String adId, String price);

    default void onClick() {
    }

    default void onClose() {
    }

    default void onComplete() {
    }

    default void onSkip() {
    }
}
