/*
 * Calls CocosBridge.JSCallNative with a method name and a string argument, as the game script
 * does, and checks what each call leaves behind: the clipboard, toasts, analytics log lines, and
 * the script lines the native side evaluates, which are read back as log messages under the
 * bridge's tag. Each test starts the game through TestSupport.startGame, and work posted to the
 * main thread is checked only after idle() has run it.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.logged;
import static org.cocos2dx.javascript.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.cocos2dx.javascript.wxapi.WXCustomEntryActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private static final String JS = Cocos2dxJavascriptJavaBridge.TAG;
    private static final String TRACK = "ThinkingAnalytics";

    @Test
    public void copyPlayDotAndDistinctIdReachTheirJobs() {
        AppActivity game = TestSupport.startGame();
        // The argument is JSON, and the value under qq is what ends up on the clipboard.
        CocosBridge.JSCallNative("copy", "{\"qq\":\"123456\"}");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // playDot tracks an event named after the click field and passes the whole JSON, level
        // included, as its properties.
        CocosBridge.JSCallNative("playDot", "{\"click\":\"start_game\",\"level\":3}");
        assertTrue(logged(TRACK, "track start_game {\"click\":\"start_game\",\"level\":3}"));

        CocosBridge.JSCallNative("distinctId", "user-42");
        assertTrue(logged(TRACK, "identify user-42"));
    }

    @Test
    public void nativeCallJsEscapesAndAnUnknownNameDoesNothing() {
        AppActivity game = TestSupport.startGame();
        // startGame may already have tracked events, so the unknown call is checked against this
        // count rather than against zero.
        int tracked = logs(TRACK).size();
        CocosBridge.JSCallNative("noSuchMethod", "{}");
        assertEquals(0, logs(JS).size());
        assertEquals(tracked, logs(TRACK).size());

        // Worked example of the escaping: the apostrophe becomes \', the single backslash is
        // doubled, and the newline becomes the two characters \n, so the text fits inside the
        // single-quoted second argument of the NativeCaller call.
        CocosBridge.nativeCallJS(game, "cb", "it's a \\ and\nline");
        assertEquals("window[\"NativeCaller\"]('cb','it\\'s a \\\\ and\\nline');", logs(JS).get(0));
    }

    @Test
    public void wxLoginSendsTheCodeToJs() {
        AppActivity game = TestSupport.startGame();
        CocosBridge.JSCallNative("wxLogin", "");
        idle();
        assertEquals("微信没有安装！", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Once the shadow package manager lists com.tencent.mm, the login shows the starting toast
        // and logs an auth request with scope snsapi_userinfo.
        shadowOf(game.getPackageManager()).installPackage(wechat);
        CocosBridge.JSCallNative("wxLogin", "");
        idle();
        assertEquals("启动微信中！", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("WXAPI", "sendReq auth scope=snsapi_userinfo"));

        // The reply arrives as the system would deliver it, as an intent to the entry activity
        // whose extras carry the code CODE-1 and error code 0. The activity finishes itself on
        // create and passes the code to the script through wxLoginCallback.
        Intent answer = new Intent(game, WXCustomEntryActivity.class)
                .putExtra("_wxapi_sendauth_resp_token", "CODE-1")
                .putExtra("_wxapi_baseresp_errcode", 0);
        WXCustomEntryActivity entry = Robolectric.buildActivity(WXCustomEntryActivity.class, answer).create().get();
        assertTrue(entry.isFinishing());
        assertEquals("window[\"NativeCaller\"]('wxLoginCallback','CODE-1');", logs(JS).get(logs(JS).size() - 1));
    }
}
