// Stand-in for the ad mediation SDK: a rewarded video that plays in the ad activity; closing that
// activity completes, rewards and closes it.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.StubAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

public class GMRewardAd extends StubAd {
    private GMRewardedAdListener listener;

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
        postShow(l::onRewardedAdShow);
        Stub_Standard_Portrait_Activity.onClose = () -> {
            l.onVideoComplete();
            l.onRewardVerify(new RewardItem());
            l.onRewardedAdClosed();
        };
        activity.startActivity(new Intent(activity, Stub_Standard_Portrait_Activity.class));
    }
}
