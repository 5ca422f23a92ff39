// Stand-in for the ad mediation SDK: a full-screen video that is shown, played to the end and closed.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * showFullAd posts show, completion and close at once, unlike the SDK, which plays a real video
 * first.
 */
public class GMFullVideoAd extends StubAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        postLoad(callback::onFullVideoLoadFail, () -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        postShow(listener::onFullVideoAdShow, listener::onVideoComplete, listener::onFullVideoAdClosed);
    }

    public String getAdNetworkPlatformId() {
        return showEcpm == null ? null : showEcpm.getAdNetworkPlatformName();
    }

    public String getAdNetworkRitId() {
        return showEcpm == null ? null : showEcpm.getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return showEcpm == null ? null : showEcpm.getPreEcpm();
    }
}
