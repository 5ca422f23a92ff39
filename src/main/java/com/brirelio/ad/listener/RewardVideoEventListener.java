/*
 * Reward video playback callbacks; shown carries name, id and price as strings, not-ready, show
 * failure and close must be handled, and click, completion, skip and reward verification default
 * to nothing.
 */
package com.brirelio.ad.listener;

public interface RewardVideoEventListener {
    void onAdShown(String adName, String adId, String price);

    void onAdNotReady();

    void onAdShowFailed(String error);

    /**
     * @param isCompleted 1 when the reward was earned, else 0
     */
    void onAdClosed(int isCompleted);

    default void onAdClick() {
    }

    default void onVideoComplete() {
    }

    default void onSkippedVideo() {
    }

    default void onRewardVerify() {
    }
}
