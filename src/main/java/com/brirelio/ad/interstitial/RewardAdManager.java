/*
 * Loads and shows rewarded video ads through the mediation SDK from a single shared instance.
 * requestAd saves the activity, slot id, user id and load listener, then calls loadAd directly or
 * after the SDK config arrives. loadAd resets the reward flag and loadStatus and requests a new ad
 * whose results go through loadCallback, which moves loadStatus to 1 or 0. showAd plays the ad
 * only when loadStatus is 1 and the ad reports ready, and passes the reward flag to onAdClosed.
 * Otherwise it reports not ready and may start a new load.
 */
package com.brirelio.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.brirelio.ad.listener.RewardAdListener;
import com.brirelio.ad.listener.RewardVideoEventListener;
import com.brirelio.ad.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class RewardAdManager {

    /**
     * Static and replaced by each loadAd; every callback and showAd read this one reference.
     */
    private static GMRewardAd rewardAd;
    private Activity activity;
    private String slotId;
    private String userId;
    private RewardAdListener callback;
    /**
     * Reset to 0 by every loadAd and set to 1 by video completion or reward verification;
     * onAdClosed passes its current value.
     */
    private static int rewarded = 0;    //激励情况：0未激励，1已激励
    /**
     * showAd plays only at 1 and sets it back to -1 when it does, so one cached ad is shown once.
     */
    private int loadStatus = -1;        //加载情况：-1未加载，0加载失败为为缓存，1加载成功已缓存

    /**
     * Loads with the fields requestAd saved, once the SDK config becomes available.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.log("load ad 在config 回调中加载广告");
            loadAd(activity,slotId,userId,callback);
        }
    };

    /**
     * One callback object serves every load. Both cached and loaded mark the ad as available, so
     * showAd also checks isReady before playing.
     */
    private final GMRewardedAdLoadCallback loadCallback = new GMRewardedAdLoadCallback() {
        @Override
        public void onRewardVideoCached() {
            if(callback != null){
                callback.onRewardVideoCached();
            }
            AdLog.log("激励视频 onRewardVideoCached....缓存成功" + rewardAd.isReady());
            loadStatus = 1;
        }

        @Override
        public void onRewardVideoAdLoad() {
            AdLog.log("激励视频 onRewardVideoAdLoad");
            if(callback != null){
                callback.onRewardVideoAdLoad();
            }
            loadStatus = 1;
        }

        @Override
        public void onRewardVideoLoadFail(AdError error) {
            // 0 lets the not-ready branch of showAd start a fresh load.
            loadStatus = 0;
            AdLog.log("激励视频 onRewardVideoLoadFail : " + error.code + ", " + error.message);
            if(callback != null){
                callback.onAdLoadFailed("激励视频加载失败 errCode: " + error.code + ", errMsg: " + error.message);
            }
            if(rewardAd != null){
                AdLog.log("激励视频 ad loadinfos: " + rewardAd.getAdLoadInfoList());
            }
        }
    };

    private static class RewardAdManagerHolder {
        private static final RewardAdManager instance = new RewardAdManager();
    }

    public static RewardAdManager getInstance() {
        return RewardAdManagerHolder.instance;
    }

    /**
     * Releases the current ad and the config registration; the saved activity, ids and listener
     * stay in their fields.
     */
    public void destroy(){
        if(rewardAd != null){
            rewardAd.destroy();
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Clears the reward flag and marks nothing loaded, then creates a new ad object for the slot;
     * its outcome arrives in loadCallback.
     */
    public void loadAd(Activity activity,String codeId,String userId, RewardAdListener callback){
        rewarded = 0;
        loadStatus = -1;
        AdLog.log("激励视频 加载广告ing = "+codeId);
        rewardAd = new GMRewardAd(activity, codeId);

        Map<String, String> mediaExtraInfo = new HashMap<>();
        mediaExtraInfo.put("pangle", "pangle media_extra");
        mediaExtraInfo.put("gdt", "gdt custom data");
        mediaExtraInfo.put("ks", "ks custom data");

        // Requests a muted video tied to the given user id, carrying the per-network custom data
        // built above.
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)//是否静音
                .setVolume(1.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(mediaExtraInfo)
                .setUserID(userId)//用户id
                .setUseSurfaceView(true)
                .setOrientation(1)//期望视频的播放方向
                .build();
        //请求广告
        rewardAd.loadAd(adSlotRewardVideo, loadCallback);
    }

    /**
     * Saves its arguments for the config callback and later reloads, then loads now if the SDK
     * config is ready, or registers configCallback to load once it arrives.
     */
    public void requestAd(Activity activity,String codeId,String userId, RewardAdListener callback){
        this.activity = activity;
        this.slotId = codeId;
        this.userId = userId;
        this.callback = callback;

        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLog.log("load ad 当前config配置存在，直接加载广告");
            loadAd(activity,codeId,userId,callback);
        } else {
            AdLog.log("load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调监听，等config配置加载成功后再进行广告的加载
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * codeId and userId are used only to reload after a failure. The event listener given here
     * receives playback events, while the listener saved by requestAd keeps receiving load
     * results.
     */
    public void showAd(Activity activity,String codeId, String userId, RewardVideoEventListener callback){

        if(loadStatus == 1 && rewardAd != null && rewardAd.isReady()){
            // Reset before playing, so a second showAd for the same ad takes the not-ready branch.
            loadStatus = -1;

            //设置激励监听
            //注意:展示之前调用setRewardAdListener
            rewardAd.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    AdLog.log( "激励视频 onRewardedAdShow");
                    // Returns without reporting when the ad reference is gone or the SDK gives no
                    // eCPM info.
                    if(rewardAd == null){
                        return;
                    }
                    GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
                    if (null == showEcpm) {
                        return;
                    }
                    callback.onAdShown(showEcpm.getAdNetworkPlatformName(),showEcpm.getAdNetworkRitId(),showEcpm.getPreEcpm());
                    AdLog.log( "激励视频 onRewardedAdShow展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                            + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());


                }

                @Override
                public void onRewardClick() {
                    callback.onAdClick();
                    AdLog.log( "激励视频 onRewardClick！");
                }

                @Override
                public void onRewardedAdClosed() {
                    // Reports 1 if completion or reward verification happened during this play,
                    // else 0.
                    callback.onAdClosed(rewarded);
                    AdLog.log( "激励视频 onRewardedAdClosed！");
                }

                @Override
                public void onVideoComplete() {
                    // Either a completed video or a verified reward counts as rewarded; a later
                    // skip keeps it.
                    rewarded = 1;
                    callback.onVideoComplete();
                    AdLog.log( "激励视频 onVideoComplete！");
                }

                @Override
                public void onSkippedVideo() {
                    AdLog.log( "激励视频 onSkippedVideo！");
                    callback.onSkippedVideo();
                }

                @Override
                public void onVideoError() {
                    AdLog.log( "激励视频 onVideoError！");
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    rewarded = 1;
                    callback.onRewardVerify();
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    // With a null error the report carries code 0 and an empty message; otherwise
                    // the third-party network's code and message are used.
                    int err_code = 0;
                    String err_msg = "";
                    if(null != adError){
                        err_code = adError.thirdSdkErrorCode;
                        err_msg = adError.thirdSdkErrorMessage;
                    }
                    AdLog.log( "激励视频 onRewardedAdShowFail！" +" errCode: " + err_code + ", errMsg: " + err_msg);
                    callback.onAdShowFailed("激励视频展示失败 errCode: " + err_code + ", errMsg: " + err_msg);
                    // A failed show immediately loads a replacement, using the listener saved by
                    // requestAd.
                    loadAd(activity,codeId,userId,RewardAdManager.this.callback);
                }

            });
            rewardAd.showRewardAd(activity);
        }else {
            AdLog.log("激励视频 未缓存好 loadStatus = " + loadStatus);
            callback.onAdNotReady();
            // At -1 a load is still pending or an ad was just shown, and no load starts here; at 0
            // (failed), or at 1 without a ready ad, a reload starts.
            if(loadStatus != -1){
                loadAd(activity,codeId,userId,this.callback);
            }

        }
    }
}
