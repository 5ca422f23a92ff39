// Stand-in for the ad mediation SDK: shared state and load/show flow of the stand-in ads.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class StubAd {
    public static final String NETWORK = "pangle";
    /** Price reported for every shown ad. */
    public static final String PRICE = "12345";

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final String slotId;
    protected boolean ready;
    protected GMAdEcpmInfo showEcpm;
    private final List<String> adLoadInfoList = new ArrayList<>();

    protected StubAd(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }

    /** Drops readiness and any callback not yet delivered. */
    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Answers a load later: fails for an empty slot id, else makes the ad ready and runs onLoaded. */
    protected void postLoad(Consumer<AdError> onFail, Runnable onLoaded) {
        handler.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                adLoadInfoList.add(slotId + ": fail");
                onFail.accept(new AdError(40001, "empty slot id"));
            } else {
                adLoadInfoList.add(slotId + ": success");
                ready = true;
                onLoaded.run();
            }
        });
    }

    /** Marks the ad shown now and posts the given show callbacks in order. */
    protected void postShow(Runnable... callbacks) {
        ready = false;
        showEcpm = new GMAdEcpmInfo(NETWORK, slotId, PRICE);
        for (Runnable callback : callbacks) {
            handler.post(callback);
        }
    }
}
