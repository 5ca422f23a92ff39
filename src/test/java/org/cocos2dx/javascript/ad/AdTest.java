/*
 * Exercises the game's ad formats, mostly through the same bridge calls the script makes: reward
 * video, interstitial, full-screen video, banner and native. It also covers the AdActivity test
 * screen, the interstitial shown on return to the app, the ad mark overlay, scene names and
 * tracking of failed loads. Results are read from three log tags: script lines under the bridge
 * tag, analytics events under ThinkingAnalytics, and AdLog. Robolectric does not create the ad
 * activity that a shown reward video starts, so showRewardVideo builds it by hand.
 */
package org.cocos2dx.javascript.ad;

import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.logged;
import static org.cocos2dx.javascript.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.brirelio.ad.interstitial.AnalyticsInitializer;
import com.brirelio.ad.interstitial.RewardAdManager;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

import org.cocos2dx.javascript.AdActivity;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosBridge;
import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.TestSupport;
import org.cocos2dx.javascript.utils.DeviceUtils;
import org.cocos2dx.javascript.utils.SPUtils;
import org.cocos2dx.javascript.utils.ToastUtils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private static final String JS = Cocos2dxJavascriptJavaBridge.TAG;
    private static final String TRACK = "ThinkingAnalytics";

    /**
     * Returns the script line the native side evaluated most recently.
     */
    private static String lastJs() {
        return logs(JS).get(logs(JS).size() - 1);
    }

    /**
     * Counts matching lines, so a test can compare against the count taken before its own action.
     */
    private static long count(String tag, String part) {
        return logs(tag).stream().filter(m -> m.contains(part)).count();
    }

    /** Loads and shows a reward video from JS, then builds the ad activity it opens, as the system would. */
    private static Stub_Standard_Portrait_Activity showRewardVideo(AppActivity game, String adId, String request) {
        CocosBridge.JSCallNative("preLoadRewardVideoAd", "{\"ad_id\":\"" + adId + "\"}");
        idle();
        CocosBridge.JSCallNative("showRewardVideoAd", request);
        idle();
        // Robolectric only records the started intent, so the ad activity is built from it here,
        // and setup() runs its create, start and resume.
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, opened).setup().get();
    }

    @Test
    public void rewardVideoFromJs() {
        AppActivity game = TestSupport.startGame();
        // an earlier test may have left an ad loaded: a failed load empties the manager
        RewardAdManager.getInstance().loadAd(game, "", DeviceUtils.getMyUUID(game), null);
        idle();
        String request = "{\"ad_id\":\"947000005\",\"type\":\"2\",\"sceneType\":\"3\"}";
        // Nothing is loaded yet, so the show answers with videoNoReadyCallback and echoes only the
        // type.
        CocosBridge.JSCallNative("showRewardVideoAd", request);
        assertEquals("window[\"NativeCaller\"]('videoNoReadyCallback','{\"type\":\"2\"}');", lastJs());

        Stub_Standard_Portrait_Activity ad = showRewardVideo(game, "947000005", request);
        // Worked example: an ecpm of 123.45 reaches the script as the whole number 123. The
        // ad_show event keeps 123.45, an ad_price of 0.12345 (123.45 / 1000), and for sceneType 3
        // the scene 签到, which matches the mapping checked in rewardScenes.
        assertEquals("window[\"NativeCaller\"]('videoShowCallback','{\"ecpm\":123,\"type\":\"2\"}');", lastJs());
        assertTrue(logged(TRACK, "track ad_show {\"ecpm\":123.45,\"ad_price\":0.12345,\"ad_source\":\"pangle\",\"ad_id\":\"947000005\",\"ad_scene\":\"签到\""));
        // adShow reads 1 while a reward video is on screen and 0 after the close. Each read's
        // default is the opposite of the expected value, so a missing key fails the assert.
        assertEquals("1", SPUtils.readSP(game, "adShow", "0"));

        // closed before the video's end, after the reward: the skip keeps the reward
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        assertEquals("window[\"NativeCaller\"]('videoCloseCallback','{\"isCompleted\":1,\"type\":\"2\"}');", lastJs());
        assertEquals("0", SPUtils.readSP(game, "adShow", "1"));
    }

    @Test
    public void interstitialFromJs() {
        TestSupport.startGame();
        CocosBridge.JSCallNative("preLoadInterstitialAd", "");
        idle();
        CocosBridge.JSCallNative("showInterstitialAd", "");
        idle();
        // The show and the close are both logged under AdLog, with the network name and slot id of
        // the shown ad.
        assertTrue(logged("AdLog", "插屏 onInterstitialShow 展示的广告信息 ：adNetworkPlatformName: pangle   adNetworkRitId：947000002"));
        assertTrue(logged("AdLog", "插屏 onInterstitialClosed"));
    }

    @Test
    public void bannerAndNativeFromJs() {
        AppActivity game = TestSupport.startGame();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The game screen adds the native and banner containers as the last two children of the
        // content view, with native first.
        ViewGroup nativeContainer = (ViewGroup) content.getChildAt(content.getChildCount() - 2);
        ViewGroup bannerContainer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);

        CocosBridge.JSCallNative("showBannerAd", "");
        idle();
        // asked again without a hide: the new banner replaces the old one
        CocosBridge.JSCallNative("showBannerAd", "");
        idle();
        assertEquals(1, bannerContainer.getChildCount());
        assertTrue(logged(TRACK, "track ad_banner {\"ad_price\":0.12345,\"ecpm\":123.45,\"ad_source\":\"pangle\",\"ad_id\":\"947000001\""));
        // Hiding empties the container at once, with no idle needed.
        CocosBridge.JSCallNative("hideBannerAd", "");
        assertEquals(0, bannerContainer.getChildCount());

        CocosBridge.JSCallNative("preLoadNativeAd", "");
        idle();
        CocosBridge.JSCallNative("showNativeAd", "");
        idle();
        assertEquals(1, nativeContainer.getChildCount());
        // The native event lists ecpm before ad_price, while the banner event lists them the other
        // way round. Since contains compares whole substrings, each expected prefix keeps its own
        // order.
        assertTrue(logged(TRACK, "track ad_native {\"ecpm\":123.45,\"ad_price\":0.12345,\"ad_source\":\"pangle\",\"ad_id\":\"947000003\""));
        CocosBridge.JSCallNative("hideNativeAd", "");
        assertEquals(0, nativeContainer.getChildCount());
    }

    @Test
    public void fullVideoLoadsThenShows() {
        AppActivity game = TestSupport.startGame();
        // shown before any load: it only starts one
        AdShow.showFullVideoAd(game);
        idle();
        // After the preload, the next show displays the ad, as the AdLog lines for the show and
        // the close confirm.
        AdPreLoad.loadFullVideoAd(game);
        idle();
        AdShow.showFullVideoAd(game);
        idle();
        assertTrue(logged("AdLog", "全屏视频 展示的广告信息 ：adNetworkPlatformName: pangle   adNetworkRitId：947000004"));
        assertTrue(logged("AdLog", "全屏视频 onFullVideoAdClosed"));
    }

    @Test
    public void adActivityButtons() {
        TestSupport.startGame();
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        idle();
        // Interstitials tracked earlier count as well, so the assert expects one more than this
        // baseline.
        long shown = count(TRACK, "track ad_intersitial");
        activity.findViewById(R.id.btn_load_interstitial_full_screen).performClick();
        idle();
        activity.findViewById(R.id.btn_show_interstitial_full_screen).performClick();
        idle();
        assertEquals(shown + 1, count(TRACK, "track ad_intersitial {\"ad_price\":0.12345,\"ecpm\":123.45,\"ad_source\":\"pangle\",\"ad_id\":\"947000002\""));

        ViewGroup banner = activity.findViewById(R.id.banner_ad_container);
        activity.findViewById(R.id.btn_show_banner).performClick();
        idle();
        assertEquals(1, banner.getChildCount());
        activity.findViewById(R.id.btn_close_banner).performClick();
        assertEquals(0, banner.getChildCount());

        ViewGroup nativeAd = activity.findViewById(R.id.native_ad_container);
        activity.findViewById(R.id.btn_load_native_ad).performClick();
        idle();
        activity.findViewById(R.id.btn_show_native_ad).performClick();
        idle();
        assertEquals(1, nativeAd.getChildCount());
        activity.findViewById(R.id.btn_close_native_ad).performClick();
        assertEquals(0, nativeAd.getChildCount());

        // This button starts a reward video load for slot 947000006, and its log line is written
        // without idling.
        activity.findViewById(R.id.btn_load_reward_end_video).performClick();
        assertTrue(logged("AdLog", "激励视频 加载广告ing = 947000006"));
    }

    /** System.currentTimeMillis of the lifecycle class follows Robolectric's clock. */
    @Test
    @Config(instrumentedPackages = "org.cocos2dx.javascript.application")
    public void fullScreenInterstitialOnlyAfterFiveMinutesAway() {
        // TestSupport.startGame returns only the activity, so the SDKs are started here and the
        // controller is kept to drive stop and restart.
        AnalyticsInitializer.initAll(RuntimeEnvironment.getApplication(), "ta", "ad", "user", "channel");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The full-screen interstitial is loaded first so that a return to the app has something
        // to show.
        AdPreLoad.loadInterstitialFullAd(controller.get());
        idle();
        controller.pause().stop();
        // Away four minutes and back gives no new ad_intersitial event, while away six minutes
        // gives exactly one. The cut-off therefore lies between four and six minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        long shown = count(TRACK, "track ad_intersitial");
        controller.restart().resume();
        idle();
        assertEquals(shown, count(TRACK, "track ad_intersitial"));

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        controller.restart().resume();
        idle();
        assertEquals(shown + 1, count(TRACK, "track ad_intersitial"));
    }

    @Test
    public void adMarkOverTheAdActivityWhileAnAdShows() {
        AppActivity game = TestSupport.startGame();
        Stub_Standard_Portrait_Activity ad = showRewardVideo(game, "947000088",
                "{\"ad_id\":\"947000088\",\"type\":\"1\",\"sceneType\":\"1\"}");
        // Moving the clock on a second lets the delayed task run that adds ad_mark to the ad
        // activity's decor view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(ad.getWindow().getDecorView().findViewById(R.id.ad_mark));

        ad.onBackPressed();
        assertEquals("window[\"NativeCaller\"]('videoCloseCallback','{\"isCompleted\":1,\"type\":\"1\"}');", lastJs());
        // A second ad activity built after the close, with no ad showing, gets no mark.
        Stub_Standard_Portrait_Activity noAd = Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(noAd.getWindow().getDecorView().findViewById(R.id.ad_mark));

        ToastUtils.show(game, "");
        // Toasts shown through ToastUtils.show carry the ad_mark view as well.
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.ad_mark));
    }

    @Test
    public void rewardScenes() {
        String[] scenes = {"道具", "体力", "签到", "转盘", "加时", "强制视频", "过关领星星", "提现"};
        for (int i = 0; i < scenes.length; i++) {
            // sceneType values 1 to 8 give the scene names in the order of the array, and 9 gives
            // an empty name.
            assertEquals(scenes[i], AdShow.getScene(String.valueOf(i + 1)));
        }
        assertEquals("", AdShow.getScene("9"));
    }

    @Test
    public void failedLoadIsTrackedWithItsAdType() {
        AppActivity game = TestSupport.startGame();
        // The failing load is tracked as ad_error with the SDK's error code and message, plus the
        // ad type, which is 激励视频 for reward videos.
        AdPreLoad.loadRewardVideoAd(game, "");
        idle();
        assertTrue(logged(TRACK, "track ad_error {\"ad_error_msg\":\"激励视频加载失败 errCode: 40001, errMsg: empty slot id\",\"ad_type\":\"激励视频\"}"));
    }
}
