/*
 * Loads one native express ad through the mediation SDK, keeps it in a list until showAd takes it,
 * then renders it into a caller's container and preloads the next one. requestAd saves the
 * activity, slot id, container and load callback in fields. loadAd then runs at once, or from the
 * config callback once the SDK config is ready. showAd moves the first loaded ad into the static
 * showingAd and binds it on the UI thread. A successful render adds its view to the container,
 * clears the list and calls requestAd again, while adReady and loadStatus decide whether showAd
 * renders or starts a load instead.
 */
package com.brirelio.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.brirelio.ad.listener.NativeAdCallback;
import com.brirelio.ad.listener.NativeAdEventListener;
import com.brirelio.ad.util.AdLog;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {
    /**
     * True after a load returned at least one ad; cleared on load failure and at the start of
     * every showAd call, whether or not that call shows anything.
     */
    private boolean adReady;
    /**
     * Holds MANUAL_LOADING while a load started by showAd is pending; onAdLoaded and
     * onRenderSuccess set it back to NOT_LOADING, and showAd will not render while it is
     * MANUAL_LOADING.
     */
    private int loadStatus = NOT_LOADING;
    private Activity activity;
    private String slotId;
    private ViewGroup container;
    private NativeAdCallback callback;
    /**
     * Loader for the current request; loadAd destroys and replaces it each time, and destroy
     * releases it.
     */
    private GMUnifiedNativeAd unifiedAd ;
    /**
     * Static, so the ad being shown is one value shared across the class; showAd destroys the
     * previous value before replacing it.
     */
    private static GMNativeAd showingAd;
    private List<GMNativeAd> adList; //待展示广告列表。 多个广告渲染仅处理第一个，因此数组长度仅限制为1

    private static final int NOT_LOADING = 0;     //当前无在加载的广告
    private static final int MANUAL_LOADING = 1;  //当前为手动请求广告

    /**
     * Kept as one final object so destroy can unregister exactly what requestAd registered; when
     * the SDK config arrives it loads with the fields requestAd saved.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.log("load ad 在config 回调中加载广告");
            loadAd(activity,slotId,container,callback);
        }
    };



    /**
     * Converts dp to pixels rounded to the nearest whole pixel, and returns 0 without a context.
     * Example: 40 dp at density 2.75 gives 110 + 0.5 = 110.5, cast to 110.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The holder class is loaded, and the single instance created, only on the first getInstance
     * call; JVM class initialization makes that creation happen once.
     */
    private static class NativeAdManagerHolder {
        private static final NativeAdManager instance = new NativeAdManager();
    }

    public static NativeAdManager getInstance() {
        return NativeAdManagerHolder.instance;
    }


    /**
     * Needs showingAd set and runs on the UI thread, as posted by showAd. It attaches the express
     * listener and, if supported, the dislike callback, then calls render; the outcome arrives
     * later in onRenderSuccess or onRenderFail.
     */
    private void bindAndRender(NativeAdEventListener listener, ViewGroup container) {
        showingAd.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                AdLog.log("模板广告被点击 onAdClick");
                listener.onAdClick();
            }

            @Override
            public void onAdShow() {
                AdLog.log("模板广告 onAdShow");
                GMAdEcpmInfo showEcpm = showingAd.getShowEcpm();
                // Revenue is reported only when the SDK provides eCPM info for the shown ad;
                // otherwise the listener hears nothing for this show.
                if(null != showEcpm){
                    AdLog.log("模板广告 onRenderSuccess展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                            + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
                    listener.onAdRevenue(showEcpm.getAdNetworkPlatformName(),showEcpm.getAdNetworkRitId(),showEcpm.getPreEcpm());
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdLog.log("模板广告渲染失败 onRenderFail   code=" + code + ",msg=" + msg);
                listener.onAdShowFailed("模板广告加载渲染失败 errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                AdLog.log("模板广告渲染成功 onRenderSuccess");

                // The view is added only when the ad, its express view and the container all
                // exist; the list clearing and the next request below happen either way.
                if (null != showingAd && null != showingAd.getExpressView() && null != container) {
                    View expressView = showingAd.getExpressView();
                    int layoutWidth;
                    int layoutHeight;
                    if (width == -1 && height == -2) {
                        //代表是FullWidth, FullHeight ==-1 则代表宽度满屏  -2 代表高度自适应
                        layoutWidth = FrameLayout.LayoutParams.MATCH_PARENT;
                        layoutHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        // Any other reported size is scaled to the screen width, keeping its
                        // aspect ratio. For example, a 300 x 250 render on a 1080-pixel screen
                        // gives 1080 * 250 / 300 = 900 pixels high.
                        layoutWidth = getScreenWidth(activity);
                        layoutHeight = (int) (layoutWidth * height / width);//高宽比固定
                    }
                    if (null != expressView) {
                        // An Android view can have only one parent, so it is detached first;
                        // addView would throw if it were still attached elsewhere.
                        removeFromParent(expressView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
                        container.addView(expressView,layoutParams);
                    }
                }

                // Emptying the list means the ad just rendered cannot be taken again; requestAd
                // then preloads the next ad with the saved activity, slot, container and callback.
                if(adList != null){
                    adList.clear();
                }
                NativeAdManager.this.requestAd(activity,slotId,container,callback);
                // Cleared here as well as in onAdLoaded, so a finished render never leaves showAd
                // blocked by MANUAL_LOADING.
                loadStatus = NOT_LOADING;
            }
        });
        if (showingAd.hasDislike()) {//注册dislike 回调
            showingAd.setDislikeCallback(activity, new GMDislikeCallback() {
                @Override
                public void onShow() {
                    //show回调
                    AdLog.log("模板广告 hasDislike onShow");
                }

                @Override
                public void onSelected(int position, @Nullable String value) {
                    //选中了某个dislike按钮

                    //移除广告
                    AdLog.log("模板广告 hasDislike onSelected = " + value);
                    // Choosing a dislike reason clears every view from the container, not just
                    // this ad, and drops the ad from the pending list.
                    hideAd(container);
                    adList.remove(showingAd);

                }

                @Override
                public void onCancel() {
                    //取消show
                    AdLog.log("模板广告 hasDislike onCancel");
                }

                @Override
                public void onRefuse() {
                    AdLog.log("模板广告 hasDislike onRefuse");
                }
            });
        }
        showingAd.render();//调用render 进行渲染
    }


    /**
     * Unregisters only this instance's config callback, destroys the unified loader and lets the
     * activity and container go.
     */
    public void destroy(){
        if(showingAd != null){
            showingAd.destroy();
            // Nulling the static field stops the next showAd from destroying this ad a second
            // time.
            showingAd = null;
        }
        if(unifiedAd != null){
            unifiedAd.destroy();
            unifiedAd = null;
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        activity = null;
        container = null;
    }

    /**
     * Starts one ad request. The previous loader is destroyed first so only the newest request
     * owns callbacks, and a successful result replaces adList and notifies the load callback.
     */
    private void loadAd(Activity activity,String codeId,ViewGroup container,NativeAdCallback callback) {
        AdLog.log("模板广告预加载");
        if(unifiedAd != null){
            unifiedAd.destroy();
            unifiedAd = null;
        }
        unifiedAd = new GMUnifiedNativeAd(activity, codeId);
        // Places the network logo at the bottom-right corner, 40 x 13 dp, for the GDT option; with
        // a null activity dpToPx gives 0 x 0.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(activity,40), dpToPx(activity,13), Gravity.BOTTOM | Gravity.RIGHT);

        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams);

        // Asks for a single ad sized to the current screen width; getScreenWidth gives 0 when the
        // activity is missing or finishing.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOptionBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize(getScreenWidth(activity),0)
                .setAdCount(  1)
                .build();

        unifiedAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                AdLog.log( "模板广告加载成功 onAdLoaded");
                // A null or empty result returns early, leaving adReady, adList and loadStatus
                // untouched and calling no callback method.
                if (list == null || list.isEmpty()) {
                    AdLog.log("模板广告 on FeedAdLoaded: ad is null!");
                    return;
                }
                adReady = true;
                // The old list is dropped and a fresh one built from the result, so adList holds
                // only the ads of the latest successful load.
                if(adList != null){
                    adList.clear();
                    adList = null;
                }
                adList = new ArrayList<>();
                AdLog.log("-----模板广告加载成功  广告数量："+list.size());
                adList.addAll(list);
                if(adList.size() > 0){
                    // The caller learns an ad is ready; nothing is shown until showAd runs.
                    callback.onAdLoaded();
                }

                // When showAd started this load, clearing MANUAL_LOADING lets the next showAd
                // render the new ad; the ad is not shown automatically.
                if(loadStatus == MANUAL_LOADING){
                    if(adList.size() > 0){
                        AdLog.log("-----模板广告 reLoad"+adList.size());
                        loadStatus = NOT_LOADING;
                    }else{
                        loadAd(activity,codeId,container,callback);
                    }
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // A failed load leaves loadStatus unchanged; with adReady false, the next showAd
                // starts another load rather than rendering.
                adReady = false;
                AdLog.log( "模板广告加载失败 onAdLoadedFail: " + adError.code + ", " + adError.message);
                callback.onAdLoadFailed("模板广告加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
                //可获取具体加载失败的原因
                if (unifiedAd != null) {
                    AdLog.log("模板广告加载失败 feed adLoadInfos: " + unifiedAd.getAdLoadInfoList().toString());
                }
            }
        });
    }

    /**
     * 获取设备的宽度
     * @return pix
     */
    public int getScreenWidth(Activity activity) {
        // Returns 0 when there is no activity or it is finishing, which makes the requested image
        // width and the rendered layout width 0 as well.
        if(activity==null|| activity.isFinishing()){
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    /**
     * Does nothing for a null view or one whose parent is not a ViewGroup.
     */
    public static void removeFromParent(View view) {
        if (null != view) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Removes every child of the container, so anything else placed there goes too; a null
     * container is ignored.
     */
    public void hideAd(ViewGroup container) {
        AdLog.log("模板广告 hideAd");
        if(container != null){
            container.removeAllViews();
        }
    }

    /**
     * Saves its arguments in fields that the config callback, the render callback and showAd all
     * reuse. It then loads now if the SDK config is ready, or registers configCallback to load
     * once the config arrives.
     */
    public void requestAd(Activity activity,String codeId,ViewGroup container,NativeAdCallback callback) {
        this.activity = activity;
        this.slotId = codeId;
        this.container = container;
        this.callback = callback;

        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLog.log("模板 load ad 当前config配置存在，直接加载广告");
            loadAd(activity,codeId,container,callback);
        } else {
            AdLog.log("模板 load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调监听，等config配置加载成功后再进行广告的加载
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public void showAd(ViewGroup container,NativeAdEventListener listener) {
        // Renders only when a load succeeded, no showAd-started load is pending and the list has
        // an ad; any other state takes the load branch.
        if(adReady && loadStatus != MANUAL_LOADING && adList != null && adList.size() > 0){
            // Cleared before rendering, so a second showAd call before the next load finishes
            // starts a load instead of reusing this ad.
            adReady = false;
            // The ad shown before is taken out of its container and destroyed.
            if (showingAd != null) {
                removeFromParent(showingAd.getExpressView());
                showingAd.destroy();
            }
            // The first entry is taken but stays in adList until onRenderSuccess clears the list.
            showingAd = adList.get(0);
            AdLog.log("------模板广告 mTtNativeAd != null"+showingAd);
            // Binding and rendering touch views, so they are posted to the UI thread of the
            // activity saved by requestAd; requestAd must have run before showAd.
            activity.runOnUiThread(()->{
                bindAndRender(listener,container);
            });
        }else{
            adReady = false;
            AdLog.log("------模板广告 mTtNativeAd == null");
            // Nothing is shown in this branch. A load starts with the saved arguments and
            // MANUAL_LOADING is set, so the caller must call showAd again after onAdLoaded.
            loadAd(activity,slotId,container,callback);
            loadStatus = MANUAL_LOADING;
        }
    }


}
