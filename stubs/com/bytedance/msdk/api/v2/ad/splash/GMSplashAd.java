// Stand-in for the ad mediation SDK: a splash that puts a plain View in its container, shows and dismisses.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * Here onAdLoadTimeout never fires and dismissal follows the show at once; the SDK waits out the
 * countdown.
 */
public class GMSplashAd extends StubAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        postLoad(callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        View splashView = new View(container.getContext());
        splashView.setBackgroundColor(Color.LTGRAY);
        container.addView(splashView);
        postShow(listener::onAdShow, listener::onAdDismiss);
    }
}
