// Stand-in for the ad mediation SDK: the fallback network app id and slot for a splash load (ignored here).
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {

    public GMNetworkRequestInfo(String appId, String adnRitId) {
    }
}
