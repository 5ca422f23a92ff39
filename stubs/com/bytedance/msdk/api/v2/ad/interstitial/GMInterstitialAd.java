// Stand-in for the ad mediation SDK: an interstitial that is shown and then closed.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * showAd posts show and close at once; the SDK waits for the user.
 */
public class GMInterstitialAd extends StubAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        postLoad(callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        postShow(listener::onInterstitialShow, listener::onInterstitialClosed);
    }
}
