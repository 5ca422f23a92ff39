/*
 * Reward video load callbacks: failure with text, loaded, and cached.
 */
package com.brirelio.ad.listener;

public interface RewardAdListener {
    void onAdLoadFailed(String error);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();
}
