/*
 * Requests, caches and shows one regular interstitial ad through the mediation SDK, using one
 * shared instance. requestAd stores the activity, slot and load listener, then loads at once or
 * waits for configCallback. Each load uses the single loadCallback field, which sets adLoaded and
 * tells the listener if one is stored. showAd either reloads or attaches show callbacks and
 * displays the ad, and a failed show starts a new load straight away.
 */
package com.brirelio.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.brirelio.ad.listener.AdLoadListener;
import com.brirelio.ad.listener.AdShowListener;
import com.brirelio.ad.util.AdLog;

public class InterstitialAdManager {

    /**
     * Stored by requestAd so that configCallback and showAd can repeat the load; listener stays
     * null until the first requestAd.
     */
    private Activity activity;
    private String adSlotId;
    private AdLoadListener listener;

    private boolean adLoaded;//广告是否加载完成

    private GMInterstitialAd interstitialAd;

    public static InterstitialAdManager getInstance() {
        return SingletonHolder.instance;
    }


    private static class SingletonHolder {
        private static final InterstitialAdManager instance= new InterstitialAdManager();
    }

    //加载广告
    private void loadAd(Activity activity, String adSlotId) {
        if (interstitialAd != null) {//先销毁上一次的
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new GMInterstitialAd(activity, adSlotId);
        // Request settings: a 600 by 600 image size and volume 0.5, with no user id or
        // orientation.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .build();

        AdLog.w("插屏 请求广告 :" + adSlot);

        // The same callback object serves every load and reads interstitialAd when it fires, which
        // by then is the ad object built in this call.
        interstitialAd.loadAd(adSlot, loadCallback);


    }

    private final GMInterstitialAdLoadCallback loadCallback = new GMInterstitialAdLoadCallback() {
        @Override
        public void onInterstitialLoad() {
            // True means showAd may display, as long as isReady also holds.
            adLoaded = true;
            AdLog.w("插屏 onInterstitialLoad! ");
            // A load started from showAd before any requestAd has no listener to tell.
            if (listener != null) {
                listener.onAdLoaded();
            }
            // Logs the per-network load details held by the ad object after the load has finished.
            if (interstitialAd != null) {
                AdLog.w("插屏 ad load infos: " +interstitialAd.getAdLoadInfoList());
            }
        }

        @Override
        public void onInterstitialLoadFail(AdError adError) {
            adLoaded = false;
            AdLog.w("插屏 onInterstitialLoadFail: " +adError.code + ", " + adError.message);
            if (listener != null) {
                listener.onAdLoadFailed("插屏加载失败 errCode: "+adError.code+", errMsg: "+adError.message);
            }
            if (interstitialAd != null) {
                AdLog.w("插屏 ad load infos: "+interstitialAd.getAdLoadInfoList());
            }
        }
    };


    // 设置config 配置完成回调
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.w("插屏 load ad 在config 回调中加载广告");
            loadAd(activity, adSlotId);
        }
    };

    public void requestAd(Activity activity, String adSlotId, AdLoadListener adLoadListener) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.listener = adLoadListener;

        // Without a loaded config, the load is put off until configCallback runs.
        if (GMMediationAdSdk.configLoadSuccess()) {
            // 如果已经请求了配置就直接加载广告吧
            AdLog.w("插屏 load ad 当前config配置存在，直接加载广告");
            loadAd(activity, adSlotId);
        } else {
            // 如果还未请求，就请求一次配置
            AdLog.w("插屏 load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public void showAd(final Activity activity, AdShowListener showListener) {

        // If the ad is not loaded, is missing or is not ready, the caller gets onAdReload and a
        // new load starts; showAd must be called again afterwards.
        if (!adLoaded || (interstitialAd == null || !interstitialAd.isReady())) {
            AdLog.w("插屏 未缓存");
            showListener.onAdReload();
            loadAd(activity, adSlotId);
            return;
        }

        interstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {

            @Override
            public void onInterstitialShow() {
                // Cleared on show so that a repeat showAd loads a new ad instead of showing this
                // one again.
                adLoaded = false;
                if (interstitialAd == null) return;
                GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
                if (showEcpm == null) return;
                AdLog.w("插屏 onInterstitialShow 展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                        + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
                // Revenue is passed on only when eCPM info exists for the shown ad.
                showListener.onAdRevenue(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
            }

            @Override
            public void onInterstitialAdClick() {
                AdLog.w("插屏 onInterstitialAdClick");
            }

            @Override
            public void onInterstitialClosed() {
                AdLog.w("插屏 onInterstitialClosed");
                showListener.onAdClosed();
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                adLoaded = false;
                AdLog.w("插屏 onInterstitialShowFail---" + adError.code + "---" + adError.message);
                showListener.onAdShowFailed("插屏展示失败 errCode: "+adError.code+", errMsg: "+adError.message);
                // Starts a replacement load at once with the activity from the showAd call, so a
                // later showAd can succeed without a new requestAd.
                loadAd(activity, adSlotId);
            }

            @Override
            public void onAdLeftApplication() {
                AdLog.w("插屏 onAdLeftApplication");
                showListener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                AdLog.w("插屏 onAdOpened");
                showListener.onAdOpened();
            }
        });

        // The outcome arrives through the listener set above, not through a return value.
        interstitialAd.showAd(activity);

    }

}
