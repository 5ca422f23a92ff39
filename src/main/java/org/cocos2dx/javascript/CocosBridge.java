/*
 * Connects the Cocos JavaScript layer with native Android code in both directions. JSCallNative
 * takes a method name and a JSON string from script, reads the fields each case needs and calls
 * the matching static AppActivity method; a name with no case is ignored. nativeCallJS goes the
 * other way: it escapes both strings and evaluates a NativeCaller call on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.brirelio.ad.util.AdLog;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosBridge {

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void JSCallNative(String methodName, String jsonString) {
        AdLog.log("JSCallNative --> " + methodName + "--" + jsonString);
        // A null methodName throws NullPointerException from the String switch. distinctId
        // receives the raw JSON text, and playDot receives it alongside the extracted click field.
        switch (methodName) {
            case "wxLogin":
                AppActivity.wxLogin();
                break;

            case "copy":
                String qq = JSON.parseObject(jsonString).getString("qq");
                AppActivity.copy(qq);
                break;

            case "playDot":
                String clickType = JSON.parseObject(jsonString).getString("click");
                AppActivity.playDot(clickType, jsonString);
                break;

            case "distinctId":
                AppActivity.setDistinctId(jsonString);
                break;

            case "userAgreement":
                AppActivity.userAgreement();
                break;

            case "privacyAgreement":
                AppActivity.privacyAgreement();
                break;

            case "preLoadRewardVideoAd":
                String ad_id = JSON.parseObject(jsonString).getString("ad_id");
                AppActivity.preLoadRewardVideoAd(ad_id);
                break;

            case "showRewardVideoAd":
                // The same JSON text is parsed once per field, three times in all.
                String show_ad_id = JSON.parseObject(jsonString).getString("ad_id");
                String show_ad_type = JSON.parseObject(jsonString).getString("type");
                String sceneType = JSON.parseObject(jsonString).getString("sceneType");
                 AppActivity.showRewardVideoAd(show_ad_id, show_ad_type, sceneType);
                break;

            case "showInterstitialAd":
                AppActivity.showInterstitialAd("");
                break;

            case "preLoadInterstitialAd":
                AppActivity.preLoadInterstitialAd();
                break;

            case "showBannerAd":
                AppActivity.showBannerAd();
                break;

            case "hideBannerAd":
                AppActivity.hideBannerAd();
                break;

            case "showNativeAd":
                AppActivity.showNativeAd("");
                break;

            case "preLoadNativeAd":
                AppActivity.preLoadNativeAd();
                break;

            case "hideNativeAd":
                AppActivity.hideNativeAd();
                break;
        }
    }


    /**
     * 调用cocos2dx js方法
     *
     * @param callName 方法名
     * @param args     参数
     */
    public static void nativeCallJS(AppActivity activity, String callName, String args) {
        // Example: callName videoCloseCallback with args {"type":"1"} yields
        // window["NativeCaller"]('videoCloseCallback','{"type":"1"}'); the double quotes need no
        // escaping inside single quotes. A null argument stays null and String.format prints it as
        // the text null.
        final String code = String.format("window[\"NativeCaller\"]('%s','%s');", escapeJsString(callName), escapeJsString(args));
        AdLog.log("nativeCallJS --> " + code);
        // runOnGLThread queues the evaluation onto the Cocos GL thread instead of running it on
        // the caller's thread.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(code));
    }

    // 转义后可安全放入单引号 js 字符串
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

}
