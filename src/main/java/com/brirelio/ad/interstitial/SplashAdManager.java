/*
 * Loads a splash ad and shows it in the caller's container as soon as it loads. loadSplash stores
 * the container and both listeners, replaces any previous ad and sends the request with a 4000 ms
 * timeout. The dismiss listener is the single signal to move on: it fires on skip, dismiss, show
 * failure, load failure and timeout. The load listener hears the revenue info after a successful
 * show and the error text on load failure.
 */
package com.brirelio.ad.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.brirelio.ad.listener.SplashDismissListener;
import com.brirelio.ad.listener.SplashLoadListener;
import com.brirelio.ad.util.AdLog;
import com.brirelio.ad.util.NetworkRequestInfoUtil;

public class SplashAdManager {
    private GMSplashAd splashAd;
    private ViewGroup container;
    private SplashLoadListener loadListener;
    private SplashDismissListener dismissListener;
    /**
     * One listener object is attached to every new ad; its callbacks use the dismiss listener
     * saved by the latest loadSplash.
     */
    private GMSplashAdListener splashListener = new GMSplashAdListener() {
        @Override
        public void onAdShow() {
            //广告展示回调
            AdLog.log("开屏 onAdShow");
        }

        @Override
        public void onAdShowFail(@NonNull AdError adError) {
            //广告展示失败回调
            AdLog.log("开屏 onAdShowFail！" +" errCode: " + adError.code + ", errMsg: " + adError.message);
            // A show failure dismisses too, so the caller still proceeds past the splash.
            dismissListener.onDismiss();
        }

        @Override
        public void onAdClicked() {
            //广告点击回调
            AdLog.log("开屏 onAdClicked");
        }

        @Override
        public void onAdSkip() {
            //广告跳过回调
            AdLog.log("开屏 onAdSkip");
            dismissListener.onDismiss();
        }

        @Override
        public void onAdDismiss() {
            //广告关闭回调
            AdLog.log("开屏 onAdDismiss");
            dismissListener.onDismiss();
        }
    };

    private GMSplashAdLoadCallback loadCallback  = new GMSplashAdLoadCallback() {

        @Override
        public void onSplashAdLoadSuccess() {
            //渲染广告时移除已有view
            container.removeAllViews();
            // The container is emptied before the null check, so it is cleared even when no ad
            // object is held.
            if (null == splashAd) {
                return;
            }
            // Shows right away, then reports revenue from the eCPM info, only when the SDK returns
            // it.
            splashAd.showAd(container);
            GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
            if(null != showEcpm){
                AdLog.log("开屏 onSplashAdLoadSuccess展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                        + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
                loadListener.onAdRevenue(showEcpm.getAdNetworkPlatformName(),showEcpm.getAdNetworkRitId(),showEcpm.getPreEcpm());
            }
        }

        @Override
        public void onSplashAdLoadFail(@NonNull AdError adError) {
            AdLog.log("开屏 onSplashAdLoadFail!" +" errCode: " + adError.code + ", errMsg: " + adError.message);
            loadListener.onAdLoadFailed("开屏加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
            // A failed load also dismisses, so startup goes on even without an ad; so does a timeout.
            dismissListener.onDismiss();
        }

        @Override
        public void onAdLoadTimeout() {
            //加载超时回调
            AdLog.log("开屏 onAdLoadTimeout");
            // A timeout dismisses like a failure, but the load listener gets no error for it.
            dismissListener.onDismiss();
        }
    };
    private static class SplashAdManagerHolder {
        private static final SplashAdManager instance = new SplashAdManager();
    }

    public static SplashAdManager getInstance() {
        return SplashAdManagerHolder.instance;
    }
    /**
     * Releases the ad and clears the container and listeners saved by loadSplash.
     */
    public void destroy(){
        if(splashAd != null){
            splashAd.destroy();
            splashAd = null;
        }
        container = null;
        loadListener = null;
        dismissListener = null;
    }
    /**
     * Must run before any callback, since the callbacks use the container and listeners stored
     * here.
     */
    public void loadSplash(Activity activity, ViewGroup container,String slotId,String userId,String customData, SplashLoadListener loadListener, SplashDismissListener dismissListener) {
        this.container = container;
        this.loadListener = loadListener;
        this.dismissListener = dismissListener;
        // The previous ad is destroyed so only one splash ad is live at a time.
        if(splashAd != null){
            splashAd.destroy();
            splashAd = null;
        }
        splashAd = new GMSplashAd(activity, slotId);
        splashAd.setAdSplashListener(splashListener);
        // Asks for an ad sized to the full screen in pixels, with a 4000 ms load timeout.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))//单位为pix
                .setTimeOut(4000)//单位毫秒
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(false)//是否强制加载下方区域
                .build();
        //请求广告
        GMNetworkRequestInfo networkRequestInfo = NetworkRequestInfoUtil.create(userId, customData);
        splashAd.loadAd(adSlotSplash, networkRequestInfo, loadCallback);
    }

}
