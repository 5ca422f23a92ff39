/*
 * Loads and shows full-screen video ads through the mediation SDK for one shared manager. load
 * saves the activity, unit id, user id and load listener, then loads at once or after the SDK
 * config arrives. loadAd replaces any previous ad and reports load, cache and failure to the
 * listener. show plays the ad only when a callback has marked it loaded and the SDK reports it
 * ready, and it attaches a new show listener each time. Otherwise, and after a show failure, it
 * reloads. The ad object and the loaded flag are static, so the whole class shares them.
 */
package com.brirelio.ad.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.brirelio.ad.listener.FullVideoLoadListener;
import com.brirelio.ad.listener.FullVideoShowListener;
import com.brirelio.ad.util.AdLog;

public class FullVideoAdManager {

    public static FullVideoAdManager getInstance() {
        return FullVideoHolder.INSTANCE;
    }

    private static class FullVideoHolder {
        private static final FullVideoAdManager INSTANCE = new FullVideoAdManager();
    }

    /**
     * Because this is static, the current ad belongs to the class. Each loadAd destroys the
     * previous ad, if there is one, before creating a new one.
     */
    private static GMFullVideoAd fullVideoAd;
    /**
     * Set true by the load or cache callback. Set false on load failure, on show and on show
     * failure. show needs it together with isReady.
     */
    private static boolean loaded;
    private String userId;
    private String adUnitId;
    private Activity activity;
    private FullVideoLoadListener loadListener;

    /**
     * The listener comes in as an argument rather than from the field, so each request reports to
     * the listener given at call time. Every load callback checks it for null.
     */
    private void loadAd(Activity activity, String adUnitId, String userId, FullVideoLoadListener listener) {
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
            fullVideoAd = null;
        }
        fullVideoAd = new GMFullVideoAd(activity, adUnitId);
        GMAdSlotFullVideo adSlotFullVideo = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(userId) //用户id
                .setOrientation(1)//期望视频的播放方向
                .build();
        // A new callback is created for each request, so it captures that request's listener.
        fullVideoAd.loadAd(adSlotFullVideo, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
                //视频广告加载成功
                AdLog.log("全屏视频 onFullVideoAdLoad");
                loaded = true;
                // show() before any load() reloads with no listener to tell.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (fullVideoAd != null) {
                    AdLog.log("FullVideo load infos: " + fullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoCached() {
                //视频广告缓存成功
                AdLog.log("全屏视频 onFullVideoCached....缓存成功" + fullVideoAd.isReady());
                // Caching also sets the flag, so show can proceed after either callback, as long
                // as isReady is true.
                loaded = true;
                if (listener != null) {
                    listener.onAdCached();
                }
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                loaded = false;
                AdLog.log("全屏视频 onFullVideoLoadFail code=" + adError.code + ",msg=" + adError.message);
                if (listener != null) {
                    listener.onAdLoadFailed("全屏视加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
                }
                if (fullVideoAd != null) {
                    AdLog.log("FullVideo load infos: " + fullVideoAd.getAdLoadInfoList());
                }
            }
        });
    }

    /**
     * The saved fields feed the config callback and the reloads inside show, so they must be set
     * before either branch.
     */
    public void load(Activity activity, String adUnitId, String userId, FullVideoLoadListener loadListener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.userId = userId;
        this.loadListener = loadListener;
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLog.log("load ad 当前config配置存在，直接加载广告");
            loadAd(activity, adUnitId, userId, loadListener);
        } else {
            AdLog.log("load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }

    }

    /**
     * Uses the fields saved by the latest load call, so the results go to the load listener stored
     * at that time.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.log("load ad 在config 回调中加载广告");
            loadAd(activity, adUnitId, userId, loadListener);
        }
    };

    /**
     * 展示广告，未缓存时重新加载
     **/

    public void show(Activity activity, String adUnitId, FullVideoShowListener showListener) {
        // All three checks must pass. For example, if loaded is true but isReady is false, show
        // falls through to the reload branch instead of showing.
        if (loaded && fullVideoAd != null && fullVideoAd.isReady()) {
            // A new listener is set on every show, so callbacks reach this call's showListener.
            fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                    //视频广告展示回调
                    loaded = false;
                    if (fullVideoAd == null) return;
                    GMAdEcpmInfo bestEcpm = fullVideoAd.getShowEcpm();
                    if (bestEcpm == null) return;
                    AdLog.log("全屏视频 展示的广告信息 ：adNetworkPlatformName: " + bestEcpm.getAdNetworkPlatformName() + "   adNetworkRitId：" + bestEcpm.getAdNetworkRitId() + "   preEcpm: " + bestEcpm.getPreEcpm());
                    showListener.onAdRevenue(bestEcpm.getAdNetworkPlatformName(), bestEcpm.getAdNetworkRitId(), bestEcpm.getPreEcpm());

                }

                @Override
                public void onFullVideoAdClick() {
                    //视频广告点击回调
                    showListener.onClick();
                    AdLog.log("全屏视频 onFullVideoAdClick！");
                }

                @Override
                public void onFullVideoAdClosed() {
                    //视频广告关闭回调
                    showListener.onClose();
                    AdLog.log("全屏视频 onFullVideoAdClosed！");
                }

                @Override
                public void onVideoComplete() {
                    //视频广告播放完毕
                    showListener.onComplete();
                    AdLog.log("全屏视频 onVideoComplete！");
                }

                @Override
                public void onVideoError() {
                    //视频广告播放失败
                    showListener.onAdShowFailed("video_error");
                    AdLog.log("全屏视频 onVideoError！");
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    //视频广告播放达到激励条件回调
                    AdLog.log("全屏视频 onRewardVerify！");
                }

                @Override
                public void onSkippedVideo() {
                    //视频广告播放被跳过
                    showListener.onSkip();
                    AdLog.log("全屏视频 onSkippedVideo！");
                }

                @Override
                public void onFullVideoAdShowFail(@NonNull AdError adError) {
                    //视频广告展示失败
                    loaded = false;
                    AdLog.log("全屏视频 onFullVideoAdShowFail！ " + "errCode: " + adError.thirdSdkErrorCode + ", errMsg: " + adError.thirdSdkErrorMessage);
                    showListener.onAdShowFailed("全屏视频展示失败 errCode: " + adError.code + ", errMsg: " + adError.message);
                    // activity and adUnitId here are this show call's arguments, while userId and
                    // loadListener come from the last load call.
                    loadAd(activity, adUnitId, userId, loadListener);
                }
            });
            fullVideoAd.showFullAd(activity);
            AdLog.log("adNetworkPlatformId: " + fullVideoAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + fullVideoAd.getAdNetworkRitId() + "   preEcpm: " + fullVideoAd.getPreEcpm());
        } else {
            AdLog.log("全屏广告 未缓存");
            // Like the failure path, this reload uses the activity and unit id passed to show,
            // combined with the user id and load listener saved by load.
            loadAd(activity, adUnitId, userId, loadListener);
        }
    }

}
