// Stand-in for the ad mediation SDK: constants used by the privacy config.
package com.bytedance.msdk.api.v2;

public class GMAdConstant {

    public enum ADULT_STATE {
        AGE_ADULT
    }
}
