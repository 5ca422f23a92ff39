/*
 * Requests ads of five formats ahead of display through singleton managers. Each slot ID comes
 * from a string resource, except for reward video, where the caller passes the slot. Every load
 * failure is reported as an "ad_error" tracking event tagged with a Chinese format label, while
 * success and cache callbacks have empty bodies here. AdShow later asks the same managers to
 * display. It also calls back into loadInterstitialAd, loadInterstitialFullAd and
 * loadRewardVideoAd to request the next ad after a reload signal or a shown reward video.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Pair;
import android.view.ViewGroup;

import com.brirelio.ad.interstitial.FullVideoAdManager;
import com.brirelio.ad.interstitial.FullScreenAdManager;
import com.brirelio.ad.interstitial.InterstitialAdManager;
import com.brirelio.ad.interstitial.NativeAdManager;
import com.brirelio.ad.interstitial.RewardAdManager;
import com.brirelio.ad.listener.AdLoadListener;
import com.brirelio.ad.listener.FullVideoLoadListener;
import com.brirelio.ad.listener.NativeAdCallback;
import com.brirelio.ad.listener.RewardAdListener;
import com.brirelio.ad.report.Params;
import com.brirelio.ad.report.TrackingHelper;

import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.utils.DeviceUtils;

public class AdPreLoad {
    /**
     * Set on each loadNativeAd call to the NativeAdManager singleton, which then issues the
     * request.
     */
    private static NativeAdManager instance;

    /**
     * 加载全屏视频
     *
     * @param activity 激活活动
     */

    public static void loadFullVideoAd(Activity activity) {
         // Full video, full-screen and reward requests also pass the device ID from
         // DeviceUtils.getMyUUID; the interstitial and native requests do not.
         FullVideoAdManager.getInstance().load(activity, activity.getString(R.string.ad_full_video_id),  DeviceUtils.getMyUUID(activity), new FullVideoLoadListener() {
            @Override
            public void onAdLoadFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "全屏视频")));
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdCached() {

            }
        });
    }

    /**
     * 加载插屏对象
     *
     * @param activity 激活活动
     */

    public static void loadInterstitialAd(Activity activity) {
        InterstitialAdManager.getInstance().requestAd(activity, activity.getString(R.string.ad_interstitial_id),  new AdLoadListener() {
            @Override
            public void onAdLoadFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "插屏")));
            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * 加载插屏全屏对象
     *
     * @param activity 激活活动
     */

    public static void loadInterstitialFullAd(Activity activity) {
        // Uses the same ad_interstitial_id resource as loadInterstitialAd but goes through
        // FullScreenAdManager, and its failures carry a different format label.
        FullScreenAdManager.getInstance().requestAd(activity, activity.getString(R.string.ad_interstitial_id), DeviceUtils.getMyUUID(activity), new AdLoadListener() {
            @Override
            public void onAdLoadFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "插全屏")));
            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * 加载信息流对象
     *
     * @param activity 激活活动
     */

    public static void loadNativeAd(Activity activity, ViewGroup viewGroup) {
        instance = NativeAdManager.getInstance();
        // The container is handed over at request time; AdActivity passes the same container to
        // AdShow.showNativeAd afterwards.
        instance.requestAd(activity, activity.getString(R.string.ad_native_ad_id),  viewGroup, new NativeAdCallback() {
            @Override
            public void onAdLoadFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "信息流")));
            }

            @Override
            public void onAdLoaded() {

            }

        });
    }

    /**
     * 加载激励视频对象
     *
     * @param activity 激活活动
     * @param adSlotId 广告id
     */

    public static void loadRewardVideoAd(Activity activity, String adSlotId) {
        // adSlotId is passed through unchanged, so each slot, such as the two reward IDs in
        // AdActivity, is requested separately.
        RewardAdManager.getInstance().requestAd(activity, adSlotId, DeviceUtils.getMyUUID(activity), new RewardAdListener() {
            @Override
            public void onAdLoadFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "激励视频")));
            }

            @Override
            public void onRewardVideoAdLoad() {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });


    }

}
