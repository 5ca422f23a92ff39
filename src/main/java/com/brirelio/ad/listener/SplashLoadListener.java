/*
 * Splash ad callbacks for a load failure and for revenue.
 */
package com.brirelio.ad.listener;

public interface SplashLoadListener {
    void onAdLoadFailed(String error);

    void onAdRevenue(String adName, String adId, String price);
}
