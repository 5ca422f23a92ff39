/*
 * Declares a Retrofit GET call for the real-name check; the leading slash resolves the path from
 * the base URL's host root.
 */
package org.cocos2dx.javascript.network;

import retrofit2.Call;

import retrofit2.http.GET;

import org.cocos2dx.javascript.network.entity.RespRealName;

public interface RestApi {
    //验证实名
    @GET("/v1.XiaoxiaoRedpack/real_name")
    Call<RespRealName> isRealName();
}
