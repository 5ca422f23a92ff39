package com.ms.lib;

import android.content.Context;

/**
 * SharedPreferences工具
 * 
 */
public class SPUtil {

	private Context context;
	/**
	 * A single shared instance; each init call replaces its context, so the latest caller's
	 * context is used by all holders.
	 */
	private static SPUtil self;

	private SPUtil() {
	}

	/**
	 * 初始化SharedPreferences实例
	 * 
	 * @param context
	 * @return 实例
	 */
	public static SPUtil init(Context context) {
		// init must run before any getter or setter, or context is null and the call throws.
		if (self == null) self = new SPUtil();

		self.context = context;
		return self;
	}

	/**
	 * 从SharedPreferences存储中获取long
	 * 
	 * @param filename 文件名
	 * @param key 关键字
	 * @param defvalue 默认值（未通过SPUtil.set(...)存储时的返回值）
	 * @return SharedPreferences存储的long值
	 */
	public long getLong(String filename, String key, long defvalue) {
		return context.getSharedPreferences(filename, Context.MODE_PRIVATE).getLong(key, defvalue);
	}

	/**
	 * 从SharedPreferences存储中获取字符串
	 * 
	 * @param filename 文件名
	 * @param key 关键字
	 * @param defvalue 默认值（未通过SPUtil.set(...)存储时的返回值）
	 * @return SharedPreferences存储的字符串
	 */
	public String getString(String filename, String key, String defvalue) {
		return context.getSharedPreferences(filename, Context.MODE_PRIVATE).getString(key, defvalue);
	}

	/**
	 * 当前用户是否为首次使用
	 * 
	 * @return 是否为首次使用，true为否、false为是
	 */
	public boolean isUserGuided() {
		// Only the exact value 100 counts as guided; the default 0 and any other stored number
		// mean the guide has not been shown.
		return 100 == getLong("UserGuide", "showed", 0);
	}

	/**
	 * 向SharedPreferences中存储long
	 * 
	 * @param filename 文件名
	 * @param key 关键字
	 * @param value 值
	 */
	public void set(String filename, String key, long value) {
		// commit writes synchronously and blocks the calling thread until the value is stored.
		context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
	}

	/**
	 * 向SharedPreferences中存储字符串
	 * 
	 * @param filename 文件名
	 * @param key 关键字
	 * @param value 值
	 */
	public void set(String filename, String key, String value) {
		context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * 向SharedPreferences中存储用户已完成引导
	 * 
	 */
	public void setUserGuided() {
		set("UserGuide", "showed", 100);
	}
}
