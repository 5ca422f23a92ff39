/*
 * Holds a package-name string and an app-name CharSequence as a plain mutable pair, with getters
 * and setters and no other logic.
 */
package org.cocos2dx.javascript.bean;

public class PackageInfoBean {
    // 包名
    private String appPackageName;
    // 应用名
    private CharSequence appName;
    public CharSequence getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }
}
