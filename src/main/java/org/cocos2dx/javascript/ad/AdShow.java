/*
 * Displays each ad format through the singleton managers and turns their callbacks into tracking
 * events, JavaScript callbacks and follow-up preloads. Revenue callbacks give the price as a
 * string, which is scaled two ways: divided by 100 for the ecpm field and by 100000 for ad_price
 * and income. The reward video path alone talks back to the game. It sends shown, not-ready, error
 * and close callbacks through CocosBridge with the caller's type echoed, and it keeps an "adShow"
 * preference at "1" from shown until close or failure. The splash path ends by opening
 * AppActivity.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.ViewGroup;

import com.brirelio.ad.interstitial.BannerAdManager;
import com.brirelio.ad.interstitial.FullVideoAdManager;
import com.brirelio.ad.interstitial.FullScreenAdManager;
import com.brirelio.ad.interstitial.InterstitialAdManager;
import com.brirelio.ad.interstitial.NativeAdManager;
import com.brirelio.ad.interstitial.RewardAdManager;
import com.brirelio.ad.interstitial.SplashAdManager;
import com.brirelio.ad.listener.AdShowListener;
import com.brirelio.ad.listener.BannerLoadListener;
import com.brirelio.ad.listener.BannerShowListener;
import com.brirelio.ad.listener.FullVideoShowListener;
import com.brirelio.ad.listener.NativeAdEventListener;
import com.brirelio.ad.listener.RewardVideoEventListener;
import com.brirelio.ad.listener.SplashLoadListener;
import com.brirelio.ad.report.Params;
import com.brirelio.ad.report.TrackingHelper;
import com.brirelio.ad.util.AdLog;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosBridge;
import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.utils.DeviceUtils;
import org.cocos2dx.javascript.utils.SPUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class AdShow {
    /**
     * 获取激励视频场景名称
     */
    public static String getScene(String type) {
        // Maps the reward scene codes "1" to "8" to Chinese labels for the ad_scene tracking
        // field; for example, "3" gives 签到. Any other code gives an empty string, and a null code
        // throws NullPointerException from the String switch.
        String show_type = "";
        switch (type) {
            case "1":   //道具奖励
                show_type = "道具";
                break;

            case "2":   //体力奖励
                show_type = "体力";
                break;

            case "3":   //签到奖励
                show_type = "签到";
                break;

            case "4":   //转盘奖励
                show_type = "转盘";
                break;

            case "5":   //加时奖励
                show_type = "加时";
                break;

            case "6":   //强制广告
                show_type = "强制视频";
                break;

            case "7":   //过关领星星
                show_type = "过关领星星";
                break;

            case "8":   //提现
                show_type = "提现";
                break;
        }
        return show_type;
    }

    /**
     * 跳转到游戏场景
     */
    private static void gotoLogin(Activity activity, ViewGroup splashContainer) {
        // Starts AppActivity before finishing the current activity, then empties the splash
        // container if one was given; a null container skips only that clearing.
        Intent intent = new Intent(activity, AppActivity.class);
        activity.startActivity(intent);
        activity.finish();
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
    }

    /**
     * 显示横幅对象
     *
     * @param activity 激活活动
     */

    public static void showBannerAd(Activity activity, ViewGroup bannerContainer) {

        // Loading and showing happen in one call with two listeners: the first reports load
        // results, and the second reports refresh, revenue and show failures.
        BannerAdManager.getInstance().load(activity, bannerContainer, activity.getString(R.string.ad_banner_id), new BannerLoadListener() {
            @Override
            public void onAdLoadFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "banner")));
            }

            @Override
            public void onAdLoaded() {

            }
        }, new BannerShowListener() {
            @Override
            public void onAdRefresh() {
                // Each refresh restarts the whole load into the same container with fresh
                // listeners, so banners keep rotating for as long as refresh callbacks arrive.
                showBannerAd(activity, bannerContainer);
            }

            @Override
            public void onAdRevenue(String adName, String adId, String price) {
                // Example: price "250000" gives ad_price 2.5 and ecpm 2500.0, and the same 2.5 is
                // recorded as income. A price that is not a number throws NumberFormatException
                // from Float.parseFloat before anything is tracked.
                TrackingHelper.trackEvent("ad_banner", Params.of(Pair.create("ad_price", Float.parseFloat(price) / 100000f),
                        Pair.create("ecpm", Float.parseFloat(price) / 100f),
                        Pair.create("ad_source", adName), Pair.create("ad_id", adId), Pair.create("channel", DeviceUtils.getChannelName(activity))));
                TrackingHelper.trackIncome(Params.of(Pair.create("income", Float.parseFloat(price) / 100000f)));
            }

            @Override
            public void onAdShowFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "banner")));
            }
        });
    }


    /**
     * 显示全屏对象
     *
     * @param activity 激活活动
     */

    public static void showFullVideoAd(Activity activity) {
        // Uses the same ad_full_video_id resource that AdPreLoad.loadFullVideoAd requests with.
        FullVideoAdManager.getInstance().show(activity, activity.getString(R.string.ad_full_video_id), new FullVideoShowListener() {

            @Override
            public void onAdShowFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "全屏视频")));
            }

            @Override
            public void onAdRevenue(String adName, String adId, String price) {

            }
        });
    }

    /**
     * 显示插屏对象
     *
     * @param activity  激活活动
     */

    public static void showInterstitialAd(Activity activity, String isShowJPS) {
        // Only a show failure is tracked here, and onAdReload sends a new request through
        // AdPreLoad.loadInterstitialAd.
        InterstitialAdManager.getInstance().showAd(activity, new AdShowListener() {
            @Override
            public void onAdShowFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "插屏")));
            }

            @Override
            public void onAdReload() {
                AdPreLoad.loadInterstitialAd(activity);

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdRevenue(String adName, String adId, String price) {

            }
        });
    }

    /**
     * 显示插屏全屏对象
     *
     * @param activity  激活活动
     */

    public static void showInterstitialFullAd(Activity activity, String isShowJPS) {
        FullScreenAdManager.getInstance().showAd(activity, new AdShowListener() {
            @Override
            public void onAdShowFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "插全屏")));
            }

            @Override
            public void onAdReload() {
                AdPreLoad.loadInterstitialFullAd(activity);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdRevenue(String adName, String adId, String price) {
                // Revenue is tracked under the event name ad_intersitial, scaled as in
                // showBannerAd.
                TrackingHelper.trackEvent("ad_intersitial", Params.of(Pair.create("ad_price", Float.parseFloat(price) / 100000f),
                        Pair.create("ecpm", Float.parseFloat(price) / 100f),
                        Pair.create("ad_source", adName), Pair.create("ad_id", adId), Pair.create("channel", DeviceUtils.getChannelName(activity))));
                TrackingHelper.trackIncome(Params.of(Pair.create("income", Float.parseFloat(price) / 100000f)));
            }

        });
    }

    /**
     * 显示信息流对象
     *
     * @param activity 激活活动
     */

    public static void showNativeAd(Activity activity, ViewGroup nativeAdContainer, String isShowJPS) {
        // The manager call takes no Activity here; the activity is used only to read the channel
        // name for revenue tracking.
        NativeAdManager.getInstance().showAd(nativeAdContainer, new NativeAdEventListener() {
            @Override
            public void onAdRevenue(String adName, String adId, String price) {
                TrackingHelper.trackEvent("ad_native", Params.of(Pair.create("ecpm", Float.parseFloat(price) / 100f),
                        Pair.create("ad_price", Float.parseFloat(price) / 100000f),
                        Pair.create("ad_source", adName),
                        Pair.create("ad_id", adId),
                        Pair.create("channel", DeviceUtils.getChannelName(activity)))
                );
                TrackingHelper.trackIncome(Params.of(Pair.create("income", Float.parseFloat(price) / 100000f)));
            }

            @Override
            public void onAdShowFailed(String error) {
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "信息流")));
            }

            @Override
            public void onAdShown() {

            }
        });
    }

    /**
     * 显示激励视频对象
     *
     * @param activity 激活活动
     * @param adSlotId 广告id
     * @param type     激励视频类型
     * @param sceneType 不同类型章节 1 道具 2 体力 3 签到 4 转盘 5 加时 6 强制视频 7 过关领星星 8 提现
     */

    public static void showRewardVideoAd(AppActivity activity, String adSlotId, String type, String sceneType) {
        // type travels back to JavaScript in each callback so the script can match it to its
        // request, while sceneType only picks the ad_scene label; for example, sceneType "2" gives
        // 体力.
        RewardAdManager.getInstance().showAd(activity, adSlotId, DeviceUtils.getMyUUID(activity), new RewardVideoEventListener() {

            @Override
            public void onAdShown(String adName, String adId, String price) {

                TrackingHelper.trackEvent("ad_show", Params.of(Pair.create("ecpm", Float.parseFloat(price) / 100f),
                        Pair.create("ad_price", Float.parseFloat(price) / 100000f),
                        Pair.create("ad_source", adName),
                        Pair.create("ad_id", adId),
                        Pair.create("ad_scene", getScene(sceneType)),
                        Pair.create("channel", DeviceUtils.getChannelName(activity))
                ));
                // Two income records are sent for each shown ad: a count of 1 under ad_show_total
                // and the scaled price under income.
                TrackingHelper.trackIncome(Params.of(Pair.create("ad_show_total", 1)));
                TrackingHelper.trackIncome(Params.of(Pair.create("income", Float.parseFloat(price) / 100000f)));
                // JSONObject.put declares the checked JSONException, hence the try. A failure here
                // is only printed, and the preload and flag update below still run.
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The integer ecpm sent to the script truncates twice: price "150099.9"
                    // becomes 150099 and then 1500 by integer division, while the tracked ecpm
                    // above is about 1500.999.
                    int ecpm = Double.valueOf(price).intValue() / 100;
                    jsonObject.put("ecpm", ecpm);
                    jsonObject.put("type", type);
                    AdLog.e(" jsonObject = " + jsonObject);
                    CocosBridge.nativeCallJS(activity, "videoShowCallback", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Requests the next ad for the same slot right after this one is shown.
                AdPreLoad.loadRewardVideoAd(activity, adSlotId);
                // Marks a reward video as on screen; onAdShowFailed and onAdClosed set the flag
                // back to "0".
                SPUtils.saveSP(Cocos2dxActivity.getContext(), "adShow", "1");
            }

            @Override
            public void onAdNotReady() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", type);
                    // Sends only the type and leaves the adShow flag as it was.
                    CocosBridge.nativeCallJS(activity, "videoNoReadyCallback", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShowFailed(String error) {
                // The error callback carries an empty argument string, so the script receives no
                // type with it.
                CocosBridge.nativeCallJS(activity, "videoErrorCallback", "");
                TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "激励视频")));
                SPUtils.saveSP(activity, "adShow", "0");
            }

            @Override
            public void onAdClosed(int isCompleted) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // isCompleted goes to the script as the int the manager reports, alongside the
                    // echoed type.
                    jsonObject.put("isCompleted", isCompleted);
                    jsonObject.put("type", type);
                    CocosBridge.nativeCallJS(activity, "videoCloseCallback", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SPUtils.saveSP(activity, "adShow", "0");
            }
        });

    }


    public static void showSplashAd(Activity activity, ViewGroup splashContainer) {
        // The company name and icon ID resources are handed to the splash manager together with
        // the slot ID; failures and revenue are tracked as for the other formats.
        SplashAdManager.getInstance().loadSplash(activity, splashContainer, activity.getString(R.string.ad_splash_ad_id),
                activity.getString(R.string.ts_company_name),
                activity.getString(R.string.ad_index_icon_id), new SplashLoadListener() {
                    @Override
                    public void onAdLoadFailed(String error) {
                        TrackingHelper.trackEvent("ad_error", Params.of(Pair.create("ad_error_msg", error), Pair.create("ad_type", "开屏")));
                    }

                    @Override
                    public void onAdRevenue(String adName, String adId, String price) {
                        TrackingHelper.trackEvent("ad_splash", Params.of(Pair.create("ecpm", Float.parseFloat(price) / 100f),
                                Pair.create("ad_price", Float.parseFloat(price) / 100000f),
                                Pair.create("ad_source", adName),
                                Pair.create("ad_id", adId),
                                Pair.create("channel", DeviceUtils.getChannelName(activity))));
                        TrackingHelper.trackIncome(Params.of(Pair.create("income", Float.parseFloat(price) / 100000f)));
                    }
                }, () -> {
                    // This final callback is the only path here to gotoLogin, and it reuses the
                    // activity and container given to showSplashAd.
                    gotoLogin(activity, splashContainer);
                });
    }

}
