// Stand-in for the ad mediation SDK: privacy answers supplied by the app.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {

    public abstract GMAdConstant.ADULT_STATE getAgeGroup();

    public abstract boolean isCanUsePhoneState();

    public abstract String getMacAddress();
}
