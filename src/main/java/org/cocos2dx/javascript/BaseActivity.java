package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Base of the game's activity: hands ad results to the game's scripts, on the engine's GL thread,
 * as a call of the script function of the same name.
 */
public class BaseActivity extends Cocos2dxActivity {

    public static void loadRewardAdCallback(boolean loaded) {
        evalOnGLThread("loadRewardAdCallback(" + loaded + ")");
    }

    public static void rewardAdCallback(boolean rewarded) {
        evalOnGLThread("rewardAdCallback(" + rewarded + ")");
    }

    private static void evalOnGLThread(final String script) {
        ((Cocos2dxActivity) getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
