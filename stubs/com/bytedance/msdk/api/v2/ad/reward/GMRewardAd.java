// Stand-in for the ad mediation SDK: a rewarded video that plays in the ad activity. The reward is
// earned once it shows and the video ends after 30 s; closing the activity before then skips the rest.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

public class GMRewardAd extends StubAd {
    private static final long VIDEO_MILLIS = 30_000;
    private GMRewardedAdListener listener;
    private boolean completed;

    public GMRewardAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        postLoad(callback::onRewardVideoLoadFail, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener l = listener;
        postShow(l::onRewardedAdShow, () -> l.onRewardVerify(new RewardItem()));
        handler.postDelayed(() -> {
            completed = true;
            l.onVideoComplete();
        }, VIDEO_MILLIS);
        Stub_Standard_Portrait_Activity.onClose = () -> {
            if (!completed) {
                handler.removeCallbacksAndMessages(null);
                l.onSkippedVideo();
            }
            l.onRewardedAdClosed();
        };
        activity.startActivity(new Intent(activity, Stub_Standard_Portrait_Activity.class));
    }
}
