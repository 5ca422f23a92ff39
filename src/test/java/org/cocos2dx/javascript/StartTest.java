/*
 * Runs the app's start from the launcher intent through SplashActivity: the first-run consent
 * popup, both of its answers, the SDK start that acceptance triggers, the splash ad, and the
 * hand-off to AppActivity. The saved isFirst preference decides whether the popup appears.
 * Robolectric does not start the next activity itself, so the tests read it from the shadow's
 * queue of started activities and build it when they need it.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.brirelio.ad.interstitial.AnalyticsInitializer;
import com.brirelio.ad.interstitial.SplashAdManager;
import com.brirelio.ad.listener.SplashLoadListener;
import com.brirelio.ad.sdk.MsdkHelper;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import org.cocos2dx.javascript.utils.SPUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts SplashActivity with the launcher intent of package com.zhima.zxx, as a tap on the
     * launcher icon would. setup() then runs it through create, start and resume.
     */
    private static ActivityController<SplashActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zhima.zxx");
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /** The README's start: launcher, consent accepted, SDKs, splash ad, game. */
    @Test
    public void firstStartGoesThroughConsentAndSplashToGame() {
        // Copies every log line to standard output while the test runs, including the "screen:"
        // steps printed below. The stream is set back to null at the end.
        ShadowLog.stream = System.out;
        SplashActivity splash = launch().get();
        TestSupport.print("screen: " + splash.getClass().getSimpleName());
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        TestSupport.print("screen: consent popup");

        // The asserts below show that within this click, accepting clears isFirst, loads the ad
        // SDK's config, and turns on analytics auto-tracking for the six listed event types.
        popup.getContentView().findViewById(R.id.btn_popup_common_Positive_agree).performClick();
        // The default of 1 is the opposite of the expected 0, so the assert fails if the key was
        // never written.
        assertEquals(0, SPUtils.readSP(splash, "isFirst", 1));
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        assertTrue(logged("ThinkingAnalytics", "autoTrack [APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH]"));
        TestSupport.print("screen: splash ad");
        // Running the looper lets the splash ad show. After that, ad_splash has been tracked with
        // ecpm 123.45, AppActivity has been started, and the splash is finishing.
        idle();

        assertTrue(logged("ThinkingAnalytics", "track ad_splash {\"ecpm\":123.45"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        TestSupport.print("screen: " + game.getClass().getSimpleName());
        ShadowLog.stream = null;
    }

    @Test
    public void refusingSavesOneAndExits() {
        SplashActivity splash = launch().get();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Turns System.exit into a SecurityException that carries the exit status, so the exit the
        // refusal calls can be caught. checkPermission is left empty so that every other check
        // passes, including the reset to null in finally.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        try {
            // In this popup, btn_popup_common_agree is the refusing button, as the exit status 0
            // and the saved 1 below show. The default of 0 in that read keeps a missing key from
            // passing.
            popup.getContentView().findViewById(R.id.btn_popup_common_agree).performClick();
            fail("the refusal should exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(1, SPUtils.readSP(splash, "isFirst", 0));
        assertTrue(splash.isFinishing());
        assertFalse(popup.isShowing());
    }

    @Test
    public void laterStartSkipsTheConsent() {
        // A saved 0 counts as consent already given, so this launch shows no popup and goes
        // straight on to AppActivity.
        SPUtils.saveSP(RuntimeEnvironment.getApplication(), "isFirst", 0);
        SplashActivity splash = launch().get();
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adSdkIsInitializedOnce() {
        // The first full init loads the ad config. A callback registered afterwards would fire if
        // a later init reloaded it.
        AnalyticsInitializer.initAll(RuntimeEnvironment.getApplication(), "ta", "ad", "user", "channel");
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        boolean[] reloaded = {false};
        GMSettingConfigCallback callback = () -> reloaded[0] = true;
        GMMediationAdSdk.registerConfigCallback(callback);
        try {
            // A second init with another app id must leave the config alone, so the callback stays
            // unfired. The callback is unregistered in finally so that it does not outlive this
            // test.
            MsdkHelper.init(RuntimeEnvironment.getApplication(), "other", "user", "channel");
            assertFalse(reloaded[0]);
        } finally {
            GMMediationAdSdk.unregisterConfigCallback(callback);
        }
    }

    @Test
    public void failedSplashLoadStillGoesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        FrameLayout container = new FrameLayout(splash);
        List<String> seen = new ArrayList<>();
        // This load fails. The listener hears failed, then the dismiss callback runs, the revenue
        // callback never runs, and no view is added to the container.
        SplashAdManager.getInstance().loadSplash(splash, container, "", "app", "slot", new SplashLoadListener() {
            @Override
            public void onAdLoadFailed(String error) {
                seen.add("failed");
            }

            @Override
            public void onAdRevenue(String adName, String adId, String price) {
                seen.add("revenue");
            }
        }, () -> seen.add("dismiss"));
        idle();
        assertEquals(Arrays.asList("failed", "dismiss"), seen);
        assertEquals(0, container.getChildCount());
    }
}
