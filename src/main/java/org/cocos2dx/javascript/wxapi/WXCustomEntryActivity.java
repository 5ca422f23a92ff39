/*
 * Passes WeChat's answer through the SDK's handleIntent and then closes. A code is passed on only
 * for a SendAuth response with ERR_OK, while state equals WXHolderHelp.STATE_LOGIN and a callback
 * is set.
 */
package org.cocos2dx.javascript.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.R;

/**
 * The activity WeChat answers to; a successful login's code goes to the callback WXHolderHelp set.
 */
public class WXCustomEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so it is shared with WXHolderHelp; any value other than STATE_LOGIN when the
     * response arrives means the code is dropped.
     */
    public static int state;
    public static ISWXSuccessCallBack mSuccessCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && state == WXHolderHelp.STATE_LOGIN && mSuccessCallBack != null) {
            mSuccessCallBack.onSuccess(((SendAuth.Resp) resp).code);
        }
        // Finishes on every response, including cancelled or failed ones, so the activity never
        // stays on screen.
        finish();
    }
}
