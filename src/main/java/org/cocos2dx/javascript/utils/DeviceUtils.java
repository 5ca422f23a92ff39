package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obvavo.sdk.mix.util.UuidManager;

public class DeviceUtils {

    /**
     * The device id, kept by UuidManager across calls.
     */
    public static String getMyUUID(Context context) {
        return UuidManager.getInstance().getUuid(context);
    }

    /**
     * The channel set in the manifest's CHANNEL meta-data, or "" when there is none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("CHANNEL", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
