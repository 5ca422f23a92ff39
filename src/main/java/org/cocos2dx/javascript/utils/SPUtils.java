/*
 * Reads and writes String and int values in one private SharedPreferences file named "config".
 * Both types share one key space, so reading a key with the other type's method throws
 * ClassCastException.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    public static String readSP(Context context, String key, String defValue) {
        //将sp里的内容读取到String
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);  //返回读取到的内容
    }

    public static void saveSP(Context context, String key, String value ) {
        SharedPreferences.Editor spEditor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        spEditor.putString( key, value );
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // readSP right after sees the new value.
        spEditor.apply();
    }

    public static int readSP(Context context, String key, int defValue) {
        //将sp里的内容读取到int
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);  //返回读取到的内容
    }

    public static void saveSP(Context context, String key, int value ) {
        SharedPreferences.Editor spEditor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        spEditor.putInt( key, value );
        spEditor.apply();
    }

}
