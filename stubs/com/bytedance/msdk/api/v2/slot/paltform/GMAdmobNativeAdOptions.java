// Stand-in for the ad mediation SDK: Admob native options (ignored here).
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdmobNativeAdOptions {
}
