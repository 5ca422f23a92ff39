package com.brirelio.ad.util;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

/**
 * The splash ad's fallback network request: its app id and slot id.
 */
public class NetworkRequestInfoUtil {

    public static GMNetworkRequestInfo create(String appId, String adnRitId) {
        return new GMNetworkRequestInfo(appId, adnRitId);
    }
}
