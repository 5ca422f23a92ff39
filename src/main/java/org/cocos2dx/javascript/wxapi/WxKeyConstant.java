/*
 * Holds one static WeChat API string that any caller can read or replace.
 */
package org.cocos2dx.javascript.wxapi;

public class WxKeyConstant {
    private static String WX_API="";

    public static String getWxApi() {

        return WX_API;
    }

    public static void setWxApi(String wx_api) {

        WX_API=wx_api;
    }
}
