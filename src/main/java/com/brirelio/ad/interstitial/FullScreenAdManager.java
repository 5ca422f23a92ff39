/*
 * Loads and shows one full-screen interstitial ad through the mediation SDK, using one shared
 * instance reached by getInstance. requestAd stores the activity, slot, user id and load listener.
 * It then loads at once if the SDK config is ready; otherwise it registers configCallback, which
 * later runs loadAd with those stored fields. loadAd replaces any earlier ad object, sets adLoaded
 * from the result and reports to the load listener. showAd either starts a new load or attaches
 * show callbacks and displays the ad; release destroys the ad and unregisters the config callback.
 */
package com.brirelio.ad.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.brirelio.ad.listener.AdLoadListener;
import com.brirelio.ad.listener.AdShowListener;
import com.brirelio.ad.util.AdLog;

public class FullScreenAdManager {

    /**
     * These four fields hold the arguments of the latest requestAd, so that configCallback and
     * showAd can repeat the same load later without the caller passing them again.
     */
    private Activity activity;
    private String adSlotId;
    private String userId;
    private AdLoadListener listener;

    // 是否加载完成
    private boolean adLoaded;
    // 全屏广告
    private GMInterstitialFullAd fullScreenAd;

    public static FullScreenAdManager getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * The holder class is initialised by the JVM only on the first getInstance call, which creates
     * the single instance lazily and once.
     */
    private static class SingletonHolder {
        private static final FullScreenAdManager instance= new FullScreenAdManager();
    }

    //加载插全广告
    private void loadAd(Activity activity, String adSlotId, String userId, AdLoadListener listener) {
        // Only one ad object is kept, so the previous one is destroyed and dropped before a new
        // one is built for this slot.
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
        fullScreenAd = new GMInterstitialFullAd(activity,adSlotId);
        // Request settings: a 600 by 600 image size, volume 0.5, the stored user id and
        // orientation value 1, passed to the SDK as given.
        GMAdSlotInterstitialFull adSlot =new GMAdSlotInterstitialFull.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600,600)
                .setVolume(0.5f)
                .setUserID(userId)//用户id
                .setOrientation(1)//期望视频的播放方向
                .build();

        AdLog.w("插全屏 请求广告 :" + adSlot);

        // These callbacks fire later and report to the listener passed to this call, not to
        // whatever the field holds by then.
        fullScreenAd.loadAd(adSlot,new GMInterstitialFullAdLoadCallback(){

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                // With the flag false, the next showAd takes the reload path instead of showing.
                adLoaded = false;
                AdLog.w("插全屏 onInterstitialLoadFail: " +adError.code + ", " + adError.message);
                listener.onAdLoadFailed("插屏加载失败 errCode: "+adError.code+", errMsg: "+adError.message);
                if (fullScreenAd != null) {
                    AdLog.w("插全屏 ad load infos: "+fullScreenAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
                adLoaded = true;
                AdLog.w("插全屏 onInterstitialLoad! ");
                listener.onAdLoaded();
                if (fullScreenAd != null) {
                    AdLog.w("插全屏 ad load infos: " +fullScreenAd.getAdLoadInfoList());
                }
            }

            // The cached event is ignored; showAd checks readiness itself through isReady.
            @Override
            public void onInterstitialFullCached() {
            }
        });
    }

    // 设置config 配置完成回调
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.w("插全屏 load ad 在config 回调中加载广告");
            loadAd(activity, adSlotId,userId,listener);
        }
    };

    /**
     * Unregistering stops a config that arrives later from starting a load after release.
     */
    public void release() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void requestAd(Activity activity, String adSlotId, String userId, AdLoadListener listener) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.listener = listener;

        // If the config is not yet loaded, no ad is requested now; the load happens only inside
        // configCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            // 如果已经请求了配置就直接加载广告吧
            AdLog.w("插全屏 load ad 当前config配置存在，直接加载广告");
            loadAd(activity, adSlotId,userId,listener);
        } else {
            // 如果还未请求，就请求一次配置
            AdLog.w("插全屏 load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    public void showAd(final Activity activity, AdShowListener showListener) {
        // Any failing check means nothing is shown. For example, if adLoaded is true but isReady
        // is false, the caller gets onAdReload, a new load starts, and showAd has to be called
        // again once it finishes.
        if (!adLoaded || (fullScreenAd == null || !fullScreenAd.isReady())) {
            AdLog.w("插全屏 未缓存 " + this.adSlotId);
            showListener.onAdReload();
            // Uses the activity passed to this call but the slot, user id and load listener stored
            // by requestAd.
            loadAd(activity, this.adSlotId,userId,listener);
            return;
        }

        // A new listener is attached on every show, so the events go to the showListener of this
        // call.
        fullScreenAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // Cleared on show so that a second showAd call reloads instead of showing the same
                // ad object again.
                adLoaded = false;
                if (fullScreenAd == null) return;
                GMAdEcpmInfo showEcpm = fullScreenAd.getShowEcpm();
                if (showEcpm == null) return;
                AdLog.w("插全屏 onInterstitialFullShow 展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                        + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
                // Revenue is reported only when the SDK returns eCPM info for the shown ad.
                showListener.onAdRevenue(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
            }

            @Override
            public void onInterstitialFullClick() {
                AdLog.w("插全屏 onInterstitialFullClick");
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                // No new load is started here; the next showAd call will see the cleared flag and
                // start one.
                adLoaded = false;
                AdLog.w("插全屏 onInterstitialFullShowFail---" + adError.code + "---" + adError.message);
                showListener.onAdShowFailed("插屏展示失败 errCode: "+adError.code+", errMsg: "+adError.message);
            }

            @Override
            public void onInterstitialFullClosed() {
                AdLog.w("插全屏 onInterstitialFullClosed");
                showListener.onAdClosed();
            }

            @Override
            public void onVideoComplete() {
                AdLog.w("插全屏 onVideoComplete");
            }

            @Override
            public void onVideoError() {
                AdLog.w("插全屏 onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                AdLog.w("插全屏 onSkippedVideo");
            }

            @Override
            public void onAdLeftApplication() {
                AdLog.w("插全屏 onAdLeftApplication");
                showListener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                AdLog.w("插全屏 onAdOpened");
                showListener.onAdOpened();
            }
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                AdLog.w("插全屏 onRewardVerify");
            }
        });

        fullScreenAd.showAd(activity);
    }
}
