/*
 * Thin static wrappers writing debug, warning and error lines to Logcat under one tag.
 */
package com.brirelio.ad.util;

import android.util.Log;

public class AdLog {
    private static final String TAG = "AdLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
