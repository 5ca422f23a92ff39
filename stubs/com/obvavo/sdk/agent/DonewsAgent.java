// Stand-in for the report agent SDK: nothing is sent; it logs what it would report.
package com.obvavo.sdk.agent;

import android.content.Context;
import android.util.Log;

public class DonewsAgent {
    public static final String TAG = "DonewsAgent";

    public static void onCrashCatch(Context context, String stackTrace) {
        Log.e(TAG, "crash " + stackTrace);
    }

    public static void suuidChange(Context context, String suuid) {
        Log.d(TAG, "suuid " + suuid);
    }
}
