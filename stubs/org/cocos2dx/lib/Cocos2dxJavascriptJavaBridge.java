/*
 * Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no JavaScript engine behind
 * it, so it writes the script that it is given to the log.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
