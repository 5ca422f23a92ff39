package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.cocos2dx.javascript.utils.SPUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static ActivityController<SplashActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zhima.zxx");
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /** The README's start: launcher, consent accepted, SDKs, splash ad, game. */
    @Test
    public void firstStartGoesThroughConsentAndSplashToGame() {
        ShadowLog.stream = System.out;
        SplashActivity splash = launch().get();
        TestSupport.print("screen: " + splash.getClass().getSimpleName());
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        TestSupport.print("screen: consent popup");

        popup.getContentView().findViewById(R.id.btn_popup_common_Positive_agree).performClick();
        assertEquals(0, SPUtils.readSP(splash, "isFirst", 1));
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        assertTrue(logged("ThinkingAnalytics", "autoTrack [APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH]"));
        TestSupport.print("screen: splash ad");
        idle();

        assertTrue(logged("ThinkingAnalytics", "track ad_splash {\"ecpm\":123.45"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        TestSupport.print("screen: " + game.getClass().getSimpleName());
        ShadowLog.stream = null;
    }
}
