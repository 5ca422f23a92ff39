package com.obvavo.sdk.mix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

public class DeviceInfo {

    /**
     * The hardware serial; from Android 8 on it needs READ_PHONE_STATE and throws without it.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerial(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Build.getSerial();
        }
        return Build.SERIAL;
    }

    /**
     * A short id from the lengths of the build's fields, the same on devices of one build.
     */
    public static String getDevIdShort(Context context) {
        return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
    }
}
