package com.brirelio.ad.report;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONObject;

import java.util.List;

/**
 * Events, income and the user's id, reported to the analytics SDK.
 */
public class TrackingHelper {
    private static ThinkingAnalyticsSDK instance;

    public static void init(Context context, String appId, String serverUrl) {
        instance = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl);
    }

    public static void setAutoTrackEventTypes(List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypes) {
        instance.enableAutoTrack(eventTypes);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        instance.track(eventName, properties);
    }

    /**
     * Adds the numbers given (income, show counts) to the user's totals.
     */
    public static void trackIncome(JSONObject properties) {
        instance.user_add(properties);
    }

    public static void setDistinctId(String distinctId) {
        instance.identify(distinctId);
    }
}
