// Stand-in for the ad mediation SDK: loads one native ad for its slot.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

public class GMUnifiedNativeAd extends StubAd {

    public GMUnifiedNativeAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        postLoad(callback::onAdLoadedFail,
                () -> callback.onAdLoaded(Collections.singletonList(new GMNativeAd(activity, slotId))));
    }
}
