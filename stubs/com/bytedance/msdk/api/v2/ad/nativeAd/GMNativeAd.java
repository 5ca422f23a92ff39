// Stand-in for the ad mediation SDK: a native express ad whose render gives a plain View and shows it.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.StubAd;

public class GMNativeAd extends StubAd {
    private GMNativeExpressAdListener listener;
    private View expressView;

    public GMNativeAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback dislikeCallback) {
    }

    /** Renders full width, auto height (-1, -2), then reports the ad shown. */
    public void render() {
        expressView = new View(activity);
        expressView.setBackgroundColor(Color.LTGRAY);
        GMNativeExpressAdListener l = listener;
        postShow(() -> l.onRenderSuccess(-1, -2), l::onAdShow);
    }

    public View getExpressView() {
        return expressView;
    }
}
