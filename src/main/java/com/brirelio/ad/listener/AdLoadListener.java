/*
 * Callback for one ad load: a failure with its error text, or success.
 */
package com.brirelio.ad.listener;

public interface AdLoadListener {
    void onAdLoadFailed(String error);

    void onAdLoaded();
}
