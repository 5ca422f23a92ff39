/*
 * Debug logging to Logcat under one fixed tag for the SDK.
 */
package com.obvavo.sdk.mix.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "MixSdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
