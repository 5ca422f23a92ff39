/*
 * Each static entry point does its work through the stored instance with runOnUiThread, which runs
 * at once when already on the main thread and queues otherwise, because views, popups and the
 * clipboard need the main thread. Ad calls are handed to AdPreLoad, AdShow or the ad managers
 * along with the matching container, so showing and hiding one ad kind always act on the same
 * view. Agreement calls open a UserAgreementPopWindow, and tracking calls go to TrackingHelper.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brirelio.ad.interstitial.BannerAdManager;
import com.brirelio.ad.interstitial.NativeAdManager;
import com.brirelio.ad.report.TrackingHelper;

import org.cocos2dx.javascript.ad.AdPreLoad;
import org.cocos2dx.javascript.ad.AdShow;
import org.cocos2dx.javascript.guide.UserAgreementPopWindow;
import org.cocos2dx.javascript.wxapi.WXHolderHelp;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game screen. CocosBridge calls its static methods for the JS side, so it keeps the running
 * instance, and a banner and a native ad container lie over the game view.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and read by every static method, so onCreate must have run before any of
     * them is called.
     */
    private static AppActivity app;
    private FrameLayout bannerContainer;
    private FrameLayout nativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // The native container is added first and centred; the banner container, added after it
        // and pinned to the bottom, is drawn on top where the two overlap.
        nativeContainer = new FrameLayout(this);
        addContentView(nativeContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bannerContainer = new FrameLayout(this);
        addContentView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void wxLogin() {
        // The WeChat authorization code is returned to JS as the argument of wxLoginCallback.
        app.runOnUiThread(() -> WXHolderHelp.login(app, code -> CocosBridge.nativeCallJS(app, "wxLoginCallback", code)));
    }

    public static void copy(String text) {
        app.runOnUiThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("copy", text));
        });
    }

    /**
     * Tracks the event named by clickType with the properties of the whole JSON.
     */
    public static void playDot(String clickType, String json) {
        // If the json string is malformed, the stack trace is printed and no event is sent.
        try {
            TrackingHelper.trackEvent(clickType, new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setDistinctId(String distinctId) {
        TrackingHelper.setDistinctId(distinctId);
    }

    public static void userAgreement() {
        // The type string chooses the page the popup shows: "useragreement" here and "privacy"
        // below.
        showAgreement("useragreement");
    }

    public static void privacyAgreement() {
        showAgreement("privacy");
    }

    private static void showAgreement(String type) {
        // The popup is anchored to the decor view and centred with no offset.
        app.runOnUiThread(() -> new UserAgreementPopWindow(app, type)
                .showAtLocation(app.getWindow().getDecorView(), Gravity.CENTER, 0, 0));
    }

    public static void preLoadRewardVideoAd(String adId) {
        app.runOnUiThread(() -> AdPreLoad.loadRewardVideoAd(app, adId));
    }

    public static void showRewardVideoAd(String adId, String type, String sceneType) {
        app.runOnUiThread(() -> AdShow.showRewardVideoAd(app, adId, type, sceneType));
    }

    public static void preLoadInterstitialAd() {
        app.runOnUiThread(() -> AdPreLoad.loadInterstitialAd(app));
    }

    public static void showInterstitialAd(String isShowJPS) {
        app.runOnUiThread(() -> AdShow.showInterstitialAd(app, isShowJPS));
    }

    public static void showBannerAd() {
        // Shows into bannerContainer; hideBannerAd clears this same container through
        // BannerAdManager.
        app.runOnUiThread(() -> AdShow.showBannerAd(app, app.bannerContainer));
    }

    public static void hideBannerAd() {
        app.runOnUiThread(() -> BannerAdManager.getInstance().clearContainer(app.bannerContainer));
    }

    public static void preLoadNativeAd() {
        app.runOnUiThread(() -> AdPreLoad.loadNativeAd(app, app.nativeContainer));
    }

    public static void showNativeAd(String isShowJPS) {
        // isShowJPS is passed on as the string JS gave, with no parsing here.
        app.runOnUiThread(() -> AdShow.showNativeAd(app, app.nativeContainer, isShowJPS));
    }

    public static void hideNativeAd() {
        app.runOnUiThread(() -> NativeAdManager.getInstance().hideAd(app.nativeContainer));
    }
}
