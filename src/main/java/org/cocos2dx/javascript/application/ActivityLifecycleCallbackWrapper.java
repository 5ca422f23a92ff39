/*
 * Tracks whether any activity is started and acts when the app comes back to the foreground.
 * onActivityStarted and onActivityStopped keep a running count; when it falls to zero stopTime
 * records the moment, and when the next start lifts it from zero toForeground decides whether to
 * show an interstitial. Separately, resuming the ad SDK's stub portrait activity schedules a check
 * one second later that can overlay the ad mark layout on that activity's window.
 */
package org.cocos2dx.javascript.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.brirelio.ad.util.AdLog;

import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.SplashActivity;
import org.cocos2dx.javascript.ad.AdShow;
import org.cocos2dx.javascript.utils.SPUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class ActivityLifecycleCallbackWrapper implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities started but not yet stopped; zero means none is visible, so the next start is a
     * return to the foreground.
     */
    private int count = 0;
    /**
     * Wall-clock milliseconds at which the count last dropped to zero.
     */
    private long stopTime;

    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

        }
    };

    private void toForeground(Activity activity) {
        if (activity instanceof SplashActivity) {
            return;
        }
        if (activity.getPackageName().equals("com.zhima.zxx")) {
            // Integer division truncates. If the app stopped at 1,000,000 ms and came back at
            // 1,300,999 ms, this gives 300 seconds, which is not above 300, so no ad shows; one
            // more millisecond makes it 301.
            long seconds = (System.currentTimeMillis() - stopTime) / 1000;
            AdLog.log("----seconds = " + seconds);
            if (seconds > 5 * 60) {
                AdShow.showInterstitialFullAd(activity, "");
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before incrementing, so only the start that lifts the count from zero counts as
        // coming to the foreground.
        if (this.count <= 0) {
            toForeground(activity);
        }
        this.count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        timer.cancel();
        if (activity instanceof Stub_Standard_Portrait_Activity) {
            // Handler() binds to the calling thread's looper; lifecycle callbacks arrive on the
            // main thread, so the check runs there one second later.
            new Handler().postDelayed(()->{
                AdLog.log("----onActivityResumed adShow = " + SPUtils.readSP(Cocos2dxActivity.getContext(), "adShow", "0"));
                // "adShow" is a string preference; only the exact value "1" adds the mark, and a
                // missing key reads as "0". A mark added on an earlier resume stays the only one.
                if (SPUtils.readSP(Cocos2dxActivity.getContext(), "adShow", "0").equals("1")
                        && activity.findViewById(R.id.ad_mark) == null) {
                    // Inflating with a null parent means the layout's root LayoutParams are not
                    // applied before the view is added to the decor view's root.
                    View view = LayoutInflater.from(activity).inflate(R.layout.widget_ad_mark, null);
                    ((ViewGroup) activity.getWindow().getDecorView().getRootView()).addView(view);
                }
            }, 1000);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        timer.start();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.count--;
        if (this.count == 0) {
            stopTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
