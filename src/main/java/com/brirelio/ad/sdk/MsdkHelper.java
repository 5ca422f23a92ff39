/*
 * Builds the mediation SDK configuration and initializes the SDK at most once. init passes to
 * initSdk, which builds the config and calls initialize only while the static flag is false. Later
 * calls are ignored, even when their arguments differ. The config combines segment user
 * attributes, options for each ad network, the device's Android ID as publisher id, and a privacy
 * object that answers the SDK's permission queries.
 */
package com.brirelio.ad.sdk;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告通用SDK配置和初始化类
 */
public class MsdkHelper {
    /**
     * Set only after initialize returns, so if initialize throws, the flag stays false and a later
     * init call tries again.
     */
    private static boolean initialized = false;

    /**
     * 设置Config属性
     *
     * @param context 上下文
     * @return 返回GMAdConfig参数
     */
    public static GMAdConfig buildConfig(Context context, String appId,String userId,String channel) {
        // 用于加载个性化广告的用户属性
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId(userId);//用户id
        userInfoForSegment.setGender("male");//性别
        userInfoForSegment.setChannel(channel);//渠道
        userInfoForSegment.setSubChannel("msdk-sub-channel");//子渠道
        userInfoForSegment.setAge(999);//年龄
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");//用户出价分组
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(customInfos);

        // 穿山甲广告参数设置
        GMPangleOption pangleOption = new GMPangleOption.Builder()
                .setIsPaid(false)//穿山甲：设置是否付费用户
                .setTitleBarTheme(1)  //穿山甲：落地页主题
                .setAllowShowNotify(true) //穿山甲：是否允许sdk展示通知栏提示
                .setAllowShowPageWhenScreenLock(true) //穿山甲：是否在锁屏场景支持展示广告落地页
                .setDirectDownloadNetworkType(4, 3) //穿山甲：允许直接下载的网络状态集合
                .setIsUseTextureView(true)  //穿山甲：使用TextureView控件播放视频
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();
        // 优量汇广告参数设置
        GMGdtOption gdtOption = new GMGdtOption.Builder()
                .setWxInstalled(false) // 优量汇：是否已安装微信
                .setOpensdkVer(null) // 优量汇：opensdk 版本
                .setSupportH265(false) // 优量汇：是否支持 h265 格式的视频
                .setSupportSplashZoomout(false) // 优量汇：开屏广告是否支持缩放
                .build();

        // The app name is the package name. The publisher device id is null if the Android ID
        // lookup threw.
        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(context.getPackageName())
                .setDebug(false)
                .setPublisherDid(getAndroidId(context))//用户唯一ID
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)//设置用于加载个性化广告的用户属性
                .setPangleOption(pangleOption) // 设置穿山甲广告sdk平台相关的参数
                .setGdtOption(gdtOption)  // 设置优量汇广告sdk平台相关的参数
                .setPrivacyConfig(new GMPrivacyConfig() { // 用来设置媒体是否用户允许SDK获取可选权限
                    // These answers report an adult age group and allow the SDK to read phone
                    // state.
                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        return GMAdConstant.ADULT_STATE.AGE_ADULT ;
                    }

                    // 是否读取phone_state权限
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }


                    // 自定义mac地址
                    @Override
                    public String getMacAddress() {
                        return "";
                    }
                })
                .build();
        return config;
    }

    /**
     * 初始化SDK
     *
     * @param context 应用上下文。
     */
    private static void initSdk(Context context,String appId,String userId,String channel) {
        if (!initialized){
            GMMediationAdSdk.initialize(context,buildConfig(context,appId,userId,channel));
            initialized=true;
        }

    }


    /**
     * Reads the Android ID through Settings.System using the Settings.Secure key name. Any
     * exception is printed, and null is returned instead.
     */
    public static String getAndroidId(Context context){
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * Only the first call with initialization still pending has an effect; the arguments of later
     * calls are dropped.
     */
    public static void init(Context context,String appId,String userId ,String channel) {
        MsdkHelper.initSdk(context,appId,userId,channel);
    }
}
