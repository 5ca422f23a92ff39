// Stand-in for the ad mediation SDK: a full-screen interstitial that is shown, played and closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * showAd posts show, video end and close at once; the SDK plays the video first.
 */
public class GMInterstitialFullAd extends StubAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        postLoad(callback::onInterstitialFullLoadFail, () -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        postShow(listener::onInterstitialFullShow, listener::onVideoComplete, listener::onInterstitialFullClosed);
    }
}
