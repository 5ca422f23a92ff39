/*
 * Produces and keeps a device identifier string, using a singleton held by InstanceHolder. getUuid
 * tries the "SDCardSUUID" preference, then readUuidFromStorage, then obtainUuid.
 * readUuidFromStorage chooses between the .DNUUID/UUID.txt file on external storage and the
 * "MyUUID" preference by target SDK, device SDK, permission and storage state. obtainUuid derives
 * an identifier from three device values when all are present, or makes a random one prefixed
 * "DoNews", and stores it in the file or the preference. readUuidFile and writeUuidFile share the
 * path + "/UUID.txt" layout, and writeUuidFile leaves a file alone once it holds a non-empty
 * value.
 */
package com.obvavo.sdk.mix.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.obvavo.sdk.agent.DonewsAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 生成并保存设备UUID：SD卡 .DNUUID/UUID.txt 文件与 SharedPreferences（MyUUID、SDCardSUUID）。
 */
public class UuidManager {

    /**
     * Private so the only instance is the one InstanceHolder creates.
     */
    private UuidManager() {
    }

    /**
     * The JVM initialises InstanceHolder once, on first access here, so the instance is created
     * lazily without explicit locking.
     */
    public static UuidManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * readUuidFromStorage calls this with the "MyUUID" preference value whenever it finds a cached
     * or file identifier.
     */
    private void reportSuuid(Context context, String SUUID) {
        //suuidChange发生改变时 使用上传数据的元素
        DonewsAgent.suuidChange(context, SUUID);
    }

    /**
     * Each device value is read in its own try, so one failing source leaves only that value
     * empty. The result is never empty: a failure in the later block returns "DoNews" plus a
     * random UUID, and stores nothing.
     */
    public String obtainUuid(Context context) {
        String serial = "";
        String m_szDevIDShort = "";
        String m_szAndroidID = "";
        try {
            serial = DeviceInfo.getSerial(context);  //序列号
        } catch (Throwable e1) {
        }
        try {
            m_szDevIDShort = DeviceInfo.getDevIdShort(context);
        } catch (Throwable e) {
        }
        try {
            m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // Turns null into "" so the hashCode calls below cannot hit null; any empty value
            // sends the code to the random branch.
            serial = TextUtils.isEmpty(serial) ? "" : serial;
            m_szDevIDShort = TextUtils.isEmpty(m_szDevIDShort) ? "" : m_szDevIDShort;
            m_szAndroidID = TextUtils.isEmpty(m_szAndroidID) ? "" : m_szAndroidID;
            // Generated up front but kept only when the derived branch is not taken.
            String uuid = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(m_szAndroidID) && !TextUtils.isEmpty(serial) && !TextUtils.isEmpty(m_szDevIDShort)) {//若存在任意一个为空的情况，那么就用系统自带的生成
                // The high 64 bits come from the android_id hash, widened to long. The low 64 bits
                // are the serial hash shifted into the upper half, ORed with the short id hash
                // taken unsigned, so it fills only the lower half.
                // The same three inputs always give the same UUID string.
                UUID deviceUuid = new UUID(m_szAndroidID.hashCode(), ((long) serial.hashCode() << 32) | (m_szDevIDShort.hashCode() & 0xffffffffL));//若存在任意一个为空的情况，那么就用系统自带的生成
                // Example: serial hash 1 and short id hash -1 give low bits (1L << 32) |
                // 0xffffffffL = 0x1ffffffff; without the mask, -1 would widen to all ones and hide
                // the serial bits.
                uuid = deviceUuid.toString();
            } else {
                // The prefix marks a random identifier, which a later call would not reproduce.
                uuid = "DoNews" + uuid;
            }
            //客户自己配置targetSdkVersion大于30，此判断STORAGE权限，无法获取权限
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // When both target and device SDK are R or higher, the file is used only with
                // all-files access and mounted storage; otherwise control falls through to the
                // preference.
                if (Environment.isExternalStorageManager() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";
                    writeUuidFile(path, uuid);//写到文件中
                    return uuid;
                }
            } else if (StorageCheck.hasStoragePermission(context) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // On the other path the file also needs storage permission and non-removable
                // primary storage.
                if (!Environment.isExternalStorageRemovable()) {
                    final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";
                    writeUuidFile(path, uuid);//写到文件中
                    return uuid;
                }
            }
            // Reached only when no file branch returned; this preference is the fallback
            // readUuidFromStorage consults. The file branches above do not set it.
            PreferenceStore.put(context, "MyUUID", uuid);
            return uuid;
        } catch (Throwable e2) {
            // Not stored anywhere, so the next call yields another value.
            return "DoNews" + UUID.randomUUID().toString();
        }
    }

    /**
     * 从文件中读取UUID
     */
    public String readUuidFile(String path) {
        // Returns "" when the file is missing, unreadable or a read fails.
        String uuid = "";
        FileInputStream inStream = null;
        byte[] buffer = new byte[1024];
        int length = -1;
        try {
            final String filePath = path + "/UUID.txt";
            File file = new File(filePath);
            if (!file.exists() || !file.canRead()) {
                return "";
            } else {
                inStream = new FileInputStream(file);
                // Each chunk replaces uuid rather than appending; a stored identifier of 36 or 42
                // characters fits in one 1024-byte buffer.
                while ((length = inStream.read(buffer)) != -1) {
                    uuid = new String(buffer, 0, length);
                }
            }
        } catch (Throwable e) {
            // Any failure, including opening the stream, gives "" so callers treat it as absent.
            return "";
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return uuid;
    }

    /**
     * 将UUID写入文件
     */
    public void writeUuidFile(String path, String uuid) {
        // Writes only when the directory is new or the existing file reads as empty, so the first
        // stored identifier is kept. Errors are printed, not thrown, so the caller cannot tell
        // whether the write happened.
        String filePath = null;
        FileOutputStream outStream = null;
        try {
            StringBuffer sb = new StringBuffer();

            sb.append(uuid);

            File dir = new File(path);
            filePath = path + "/UUID.txt";
            if (!dir.exists()) {
                // The mkdirs result is not checked; if it fails, opening the stream throws and the
                // catch below handles it.
                dir.mkdirs();
                outStream = new FileOutputStream(filePath);
                // getBytes uses the platform default charset; the identifier text is ASCII.
                outStream.write(sb.toString().getBytes());
            } else {
                // read UUID.txt file
                String rtnId = readUuidFile(path);
                // An existing directory with an unreadable or empty UUID.txt counts as empty and
                // is overwritten.
                if (TextUtils.isEmpty(rtnId)) {

                    // write to file
                    outStream = new FileOutputStream(filePath);
                    outStream.write(sb.toString().getBytes());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Holder class loaded only when getInstance first touches it.
     */
    private static class InstanceHolder {
        private static final UuidManager INSTANCE = new UuidManager();
    }

    /**
     * Each step runs only when the previous one gave an empty result, and obtainUuid never returns
     * empty, so neither does this method.
     */
    public String getUuid(Context mContext) {
        String uuid = (String) PreferenceStore.get(mContext, "SDCardSUUID", "");

        if(TextUtils.isEmpty(uuid)){
            uuid= readUuidFromStorage(mContext);   //检测SD卡中是否有值,这里不用展开判断
            if (TextUtils.isEmpty(uuid)) {
                uuid = obtainUuid(mContext);   //SD卡也没有值，重新生成UUID
            }
        }
        return  uuid;  //返回uuid的值
    }

    /**
     * Three branches by SDK level share one pattern: cached value, then file, then copying
     * "MyUUID" into the file. Returns "" when nothing is found or on any exception.
     */
    public String readUuidFromStorage(Context mContext) {
        //判断是否安装了SD卡
        try {
            //客户自己配置targetSdkVersion大于30，此判断STORAGE权限，无法获取权限
            if (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Without all-files access, only the "MyUUID" preference is consulted, below.
                if (Environment.isExternalStorageManager()) {
                    //先判断安装的是否是小于23的app，再判断它安装的版本是大于23小于30的还是大于等于30的，
                    //sd卡存储在.DNUUID，私有存储在MyUUID
                    //SD卡可用，拿到路径
                    final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";
                    //看SD卡中是否有UUId的值,不为空：作为返回值，看私有内存还有没有存储
                    String uuid = (String) PreferenceStore.get(mContext, "SDCardSUUID", "");

                    // A value read from the file is cached in "SDCardSUUID", so later getUuid
                    // calls skip the file.
                    if (TextUtils.isEmpty(uuid)) {  //若缓存中为空，那么就读取SD卡中的UUID值
                        uuid = readUuidFile(path);
                        if (!TextUtils.isEmpty(uuid))
                            PreferenceStore.put(mContext, "SDCardSUUID", uuid);
                    }
                    // Returns the cached or file value, not "MyUUID"; that preference is only
                    // reported when present.
                    if (!TextUtils.isEmpty(uuid)) {
                        String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                        if (!TextUtils.isEmpty(onlyUUID))
                            reportSuuid(mContext, onlyUUID); //上报时用SU
                        return uuid;
                    } else {//判断存储中有没有值，若有值且可以作用于SD卡，那么存储到SD卡中
                        // No file value: an identifier saved earlier in the preference is written
                        // to the file, so it reaches external storage once access exists.
                        String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                        if (!TextUtils.isEmpty(onlyUUID)) {//缓存中找到UUID的值
                            writeUuidFile(path, onlyUUID);//将独一无二的值存到SD卡中
                            return onlyUUID;
                        }
                    }
                } else {
                    // With no file access the preference is the only source.
                    String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                    if (!TextUtils.isEmpty(onlyUUID)) {
                        return onlyUUID;
                    }
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // Device SDK above M without the R-target case: requires runtime storage
                // permission, mounted storage and non-removable storage.
                if (StorageCheck.hasStoragePermission(mContext)
                        && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        && !Environment.isExternalStorageRemovable()) {
                    final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";
                    String uuid = (String) PreferenceStore.get(mContext, "SDCardSUUID", "");

                    if (TextUtils.isEmpty(uuid)) {  //若缓存中为空，那么就读取SD卡中的UUID值
                        uuid = readUuidFile(path);
                        if (!TextUtils.isEmpty(uuid))
                            PreferenceStore.put(mContext, "SDCardSUUID", uuid);
                    }

                    // Same outcome as the branch above: report "MyUUID" if set and return the file
                    // value.
                    if (!TextUtils.isEmpty(uuid)) {
                        String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                        if (!TextUtils.isEmpty(onlyUUID))
                            reportSuuid(mContext, onlyUUID); //上报时用SU
                        return uuid;
                    } else {//判断存储中有没有值，若有值且可以作用于SD卡，那么存储到SD卡中
                        String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                        if (!TextUtils.isEmpty(onlyUUID)) {
                            writeUuidFile(path, onlyUUID);//将独一无二的值存到SD卡中
                            return onlyUUID;
                        }
                    }
                } else {
                    String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                    if (!TextUtils.isEmpty(onlyUUID)) {
                        return onlyUUID;
                    }
                }
            } else {
                // SDK M and below: no permission check, only mounted, non-removable storage.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        && !Environment.isExternalStorageRemovable()) {
                    //SD卡可用，拿到路径
                    final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";

                    //看SD卡中是否有UUId的值,不为空：作为返回值，看私有内存还有没有存储
                    String uuid = (String) PreferenceStore.get(mContext, "SDCardSUUID", "");
                    if (TextUtils.isEmpty(uuid)) {   //若缓存中为空，那么就读取SD卡中的UUID值
                        uuid = readUuidFile(path);
                        if (!TextUtils.isEmpty(uuid))
                            PreferenceStore.put(mContext, "SDCardSUUID", uuid);
                    }

                    if (!TextUtils.isEmpty(uuid)) {
                        String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                        if (!TextUtils.isEmpty(onlyUUID))
                            reportSuuid(mContext, onlyUUID); //上报时用SU
                        return uuid;
                    } else {//判断存储中有没有值，若有值且可以作用于SD卡，那么存储到SD卡中
                        String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                        if (!TextUtils.isEmpty(onlyUUID)) {
                            writeUuidFile(path, onlyUUID);//将独一无二的值存到SD卡中
                            return onlyUUID;
                        }
                    }
                } else {
                    // Storage not usable here, so only the preference is returned.
                    String onlyUUID = (String) PreferenceStore.get(mContext, "MyUUID", "");
                    if (!TextUtils.isEmpty(onlyUUID)) {
                        return onlyUUID;
                    }
                }
            }

        } catch (Throwable e) {
            // Any failure in the lookup leads to "", which makes getUuid generate a new
            // identifier.
            e.printStackTrace();
        }
        return "";
    }
}
