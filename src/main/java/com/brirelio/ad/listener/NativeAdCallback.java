/*
 * Result of loading a native ad: failure with error text, or loaded.
 */
package com.brirelio.ad.listener;

public interface NativeAdCallback {
    void onAdLoadFailed(String error);

    void onAdLoaded();
}
