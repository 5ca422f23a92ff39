package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import com.brirelio.ad.interstitial.AnalyticsInitializer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** What several tests share: the started game and the log lines of a tag. */
public class TestSupport {

    /** The SDKs started as SplashActivity starts them, then the game screen. */
    public static AppActivity startGame() {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsInitializer.initAll(app, "ta", "ad", "user", "channel");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    public static boolean logged(String tag, String part) {
        return logs(tag).stream().anyMatch(m -> m.contains(part));
    }

    static void print(String line) {
        Log.i("Start", line);
    }
}
