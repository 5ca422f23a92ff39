package com.brirelio.ad.util;

import android.util.Log;

public class AdLog2 {
    private static final String TAG = "AdLog2";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
