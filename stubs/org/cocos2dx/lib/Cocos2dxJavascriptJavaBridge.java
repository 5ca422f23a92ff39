// Stand-in for the Cocos2d-x engine's JS bridge: no JS engine runs here; it logs the JS it is given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String code) {
        Log.d(TAG, code);
    }
}
