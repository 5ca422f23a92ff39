// Stand-in for the ad mediation SDK: a banner that, once loaded, is a coloured View shown at once.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Loads fail only for an empty slot id here; the SDK can also fail for no fill.
 */
public class GMBannerAd extends StubAd {
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        postLoad(callback::onAdFailedToLoad, () -> {
            bannerView = new View(activity);
            bannerView.setBackgroundColor(Color.LTGRAY);
            callback.onAdLoaded();
            postShow(listener::onAdShow);
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
