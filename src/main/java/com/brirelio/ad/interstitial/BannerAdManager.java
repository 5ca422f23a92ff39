/*
 * Loads one banner ad through the mediation SDK into a container the caller supplies, and passes
 * its events on to the caller's listeners. load stores the activity, container, unit id and both
 * listeners in the single shared instance. It then loads at once, or waits for the SDK config
 * callback, which reads those stored fields. Load results arrive in loadCallback, which attaches
 * the banner view. Display events arrive in adListener, which reports revenue when the ad is shown
 * and reloads when showing fails. Each load call overwrites the previous call's state, and destroy
 * frees the ad and drops the references.
 */
package com.brirelio.ad.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.brirelio.ad.listener.BannerLoadListener;
import com.brirelio.ad.listener.BannerShowListener;
import com.brirelio.ad.util.AdLog;

public class BannerAdManager {

    /**
     * The instance is created on first use through the holder class, which the JVM initializes
     * exactly once.
     */
    public static BannerAdManager getInstance() {
        return BannerHolder.INSTANCE;
    }

    public static class BannerHolder {
        private static final BannerAdManager INSTANCE = new BannerAdManager();
    }

    private GMBannerAd bannerAd;
    /**
     * Set true when a banner loads; set false when a banner is shown, fails to show or fails to
     * load.
     */
    private boolean loaded;
    private Activity activity;
    private String adUnitId;
    private ViewGroup container;
    private BannerLoadListener loadListener;
    private BannerShowListener showListener;

    /**
     * Unregisters the config callback even if it was never registered, so destroy can be called
     * after a direct load. The activity, container and listeners are let go.
     */
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        activity = null;
        container = null;
        loadListener = null;
        showListener = null;
    }

    /**
     * A null group is ignored; otherwise every child is removed, including an attached banner.
     */
    public void clearContainer(ViewGroup viewGroup) {
        if (viewGroup != null)
            viewGroup.removeAllViews();
    }

    /**
     * The fields are set before either branch because the config callback reads them later instead
     * of taking arguments. Calling load again before the config arrives replaces the pending unit
     * id, container and listeners.
     */
    public void load(Activity activity, ViewGroup container, String adUnitId, BannerLoadListener loadListener, BannerShowListener showListener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.container = container;
        this.loadListener = loadListener;
        this.showListener = showListener;
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLog.log("Banner load ad 当前config配置存在，直接加载广告");
            loadAd(activity, container, adUnitId);
        } else {
            AdLog.log("Banner load ad 当前config配置不存在，正在请求config配置....");
            // Loading resumes in configCallback.configLoad once the SDK has its config.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * config 加载完成后再加载广告
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.log("Banner load ad 在config 回调中加载广告");
            loadAd(activity, container, adUnitId);
        }
    };


    private void loadAd(Activity activity, ViewGroup container, String adUnitId) {
        // The earlier ad object is destroyed before it is replaced, but its view stays in the
        // container until a new banner loads or a load failure clears it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(activity, adUnitId);
        bannerAd.setAdBannerListener(adListener);

        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(1)
                .setAllowShowCloseBtn(true)
                .build();

        bannerAd.loadAd(adSlot, loadCallback);
    }


    private final GMBannerAdListener adListener = new GMBannerAdListener() {
        @Override
        public void onAdClicked() {
            AdLog.log("Banner onAdClicked ");
            showListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            AdLog.log("Banner onAdClosed ");
            showListener.onAdClosed();
        }

        @Override
        public void onAdLeftApplication() {
            AdLog.log("Banner onAdLeftApplication ");
            showListener.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            AdLog.log("Banner onAdOpened ");
            showListener.onAdOpened();
        }

        @Override
        public void onAdShow() {
            // The flag is cleared before the null checks, so it resets even when no eCPM info
            // comes back.
            loaded = false;
            if (bannerAd == null) return;
            // Revenue reaches the show listener only when the SDK returns eCPM info for the ad
            // that was shown.
            GMAdEcpmInfo bestEcpm = bannerAd.getShowEcpm();
            if (bestEcpm == null) return;
            AdLog.log("Banner onAdShow展示的广告信息 ：adNetworkPlatformName: " + bestEcpm.getAdNetworkPlatformName() + "   adNetworkRitId：" + bestEcpm.getAdNetworkRitId() + "   preEcpm: " + bestEcpm.getPreEcpm());
            showListener.onAdRevenue(bestEcpm.getAdNetworkPlatformName(), bestEcpm.getAdNetworkRitId(), bestEcpm.getPreEcpm());
        }

        @Override
        public void onAdShowFail(AdError adError) {
            loaded = false;
            AdLog.log("Banner onAdShowFail  code = " + adError.code + ",message = " + adError.message);
            showListener.onAdShowFailed("Banner展示失败 errCode: " + adError.code + ", errMsg: " + adError.message);
            // A failed show starts a fresh load with the fields saved by the last load call, and
            // that load replaces bannerAd.
            loadAd(activity, container, adUnitId);
        }
    };


    private final GMBannerAdLoadCallback loadCallback = new GMBannerAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(AdError adError) {
            //加载失败回调
            loaded = false;
            AdLog.log("Banner onAdFailedToLoad : " + adError.code + ", " + adError.message);
            loadListener.onAdLoadFailed("Banner加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
            // Clears any earlier banner, so a stale ad is not left on screen after a load fails.
            container.removeAllViews();

            if (bannerAd != null) {
                AdLog.log("Banner banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
            }
        }

        @Override
        public void onAdLoaded() {
            //banner view加载成功回调
            AdLog.log("Banner onAdLoaded ");
            // The listener is told before the new view is attached.
            loadListener.onAdLoaded();
            loaded = true;
            if (bannerAd != null) {
                View bannerView = bannerAd.getBannerView();
                if (bannerView != null) {
                    // The container is cleared first, so a new banner replaces an earlier one.
                    container.removeAllViews();
                    container.addView(bannerView);
                }
            }
            if (bannerAd != null) {
                AdLog.log("Banner banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
            }
        }
    };
}
