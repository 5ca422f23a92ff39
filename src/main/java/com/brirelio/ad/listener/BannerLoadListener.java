/*
 * Told whether a banner load failed, with error text, or succeeded.
 */
package com.brirelio.ad.listener;

public interface BannerLoadListener {
    void onAdLoadFailed(String error);

    void onAdLoaded();
}
