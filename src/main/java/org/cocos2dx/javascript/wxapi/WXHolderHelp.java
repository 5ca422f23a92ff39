/*
 * Wraps the WeChat SDK for sign-in. A single lazily created API instance, registered with the app
 * id resource, backs both the install check and login. Login stores its state and callback in
 * static fields of WXCustomEntryActivity, then sends an auth request.
 */
package org.cocos2dx.javascript.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.utils.ToastUtils;

public class WXHolderHelp {

    private static IWXAPI api;
    public static final int STATE_BINDING = 3;
    public static final int STATE_LOGIN = 4;

    /**
     * Creates and registers the instance only on the first call; later calls reuse it, even when
     * given a different context.
     */
    private static IWXAPI getApi(Context context) {

        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id), true);
            api.registerApp(context.getString(R.string.wx_app_id));
        }
        return api;
    }



    //判断是否安装微信
    public static boolean isWXAppInstalled(Context context) {
        IWXAPI api = getApi(context);
        return api.isWXAppInstalled();
    }


    //微信账号登陆
    public static void login(final Context context, ISWXSuccessCallBack mSuccessCallBack) {

        IWXAPI api = getApi(context);
        // Without WeChat installed, only a toast is shown, and no state, callback or request is
        // set.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast(context, "微信没有安装！");
            return;
        }

        ToastUtils.showShortToast(context, "启动微信中！");
        // These are static, so a later login overwrites the callback of any earlier one.
        WXCustomEntryActivity.state = STATE_LOGIN;
        WXCustomEntryActivity.mSuccessCallBack = mSuccessCallBack;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

}
