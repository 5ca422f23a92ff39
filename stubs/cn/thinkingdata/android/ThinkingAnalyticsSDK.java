// Stand-in for the ThinkingData analytics SDK: nothing is sent; it logs each event, user property
// and id it is given, with its properties.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;

public class ThinkingAnalyticsSDK {
    public static final String TAG = "ThinkingAnalytics";

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH
    }

    private ThinkingAnalyticsSDK(String appId, String serverUrl) {
        Log.d(TAG, "instance " + appId + " " + serverUrl);
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        return new ThinkingAnalyticsSDK(appId, serverUrl);
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        Log.d(TAG, "autoTrack " + eventTypes);
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }

    public void user_add(JSONObject properties) {
        Log.d(TAG, "user_add " + properties);
    }

    public void identify(String distinctId) {
        Log.d(TAG, "identify " + distinctId);
    }
}
