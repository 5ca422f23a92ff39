/*
 * Full-screen video load callbacks: failure with text, loaded, and cached.
 */
package com.brirelio.ad.listener;

public interface FullVideoLoadListener {
    void onAdLoadFailed(String error);

    void onAdLoaded();

    void onAdCached();
}
