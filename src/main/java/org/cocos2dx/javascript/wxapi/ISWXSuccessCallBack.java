package org.cocos2dx.javascript.wxapi;

public interface ISWXSuccessCallBack {
    /**
     * @param code the authorization code of a successful WeChat login
     */
    void onSuccess(String code);
}
