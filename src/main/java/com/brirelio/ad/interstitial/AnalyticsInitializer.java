/*
 * Starts analytics tracking and then the ad mediation SDK in one call. The tracking helper is
 * initialized and given a list of automatic event types, and only after that is the ad SDK started
 * with the app id, user id and channel.
 */
package com.brirelio.ad.interstitial;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.brirelio.ad.sdk.MsdkHelper;
import com.brirelio.ad.report.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsInitializer {

    public static void initAll(Context context, String trackingAppId, String appId, String userId, String channel) {
        TrackingHelper.init(context, trackingAppId, "https://ta.analytics-host.example");
        // Six event kinds are collected first and handed over in a single call.
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypes = new ArrayList<>();
        eventTypes.add( ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        TrackingHelper.setAutoTrackEventTypes(eventTypes);

        //初始化广告
        MsdkHelper.init(context,appId,userId,channel);
    }
}
