package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.brirelio.ad.interstitial.AnalyticsInitializer;

import org.cocos2dx.javascript.ad.AdShow;
import org.cocos2dx.javascript.guide.GuidePopWindow;
import org.cocos2dx.javascript.utils.DeviceUtils;
import org.cocos2dx.javascript.utils.SPUtils;

/**
 * Launcher: the consent popup until the user has agreed, then the SDKs and the splash ad, whose
 * dismiss goes on to AppActivity.
 */
public class SplashActivity extends Activity {
    private FrameLayout splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashContainer = new FrameLayout(this);
        setContentView(splashContainer);

        // "isFirst" is saved as 0 once the user has agreed
        if (SPUtils.readSP(this, "isFirst", 1) == 0) {
            startSdk();
        } else {
            GuidePopWindow guidePopWindow = new GuidePopWindow(this, splashContainer, this::startSdk);
            // shown once the window is attached, since a popup needs its token
            splashContainer.post(() -> guidePopWindow.showAtLocation(splashContainer, Gravity.CENTER, 0, 0));
        }
    }

    private void startSdk() {
        AnalyticsInitializer.initAll(this, getString(R.string.ta_app_id), getString(R.string.ad_app_id),
                DeviceUtils.getMyUUID(this), DeviceUtils.getChannelName(this));
        AdShow.showSplashAd(this, splashContainer);
    }
}
