/*
 * At process start, before any activity exists, registers the lifecycle wrapper and installs
 * CrashHandler on the application context.
 */
package org.cocos2dx.javascript.application;

import android.app.Application;

import com.obvavo.sdk.mix.util.CrashHandler;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackWrapper());
        CrashHandler.getInstance().init(this);
    }
}
