// Stand-in for the ad mediation SDK: the fallback network app id and slot for a splash load.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
    private final String appId;
    private final String adnRitId;

    public GMNetworkRequestInfo(String appId, String adnRitId) {
        this.appId = appId;
        this.adnRitId = adnRitId;
    }
}
