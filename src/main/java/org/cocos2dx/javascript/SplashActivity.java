package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.cocos2d.tyhd.thcq.R;

/**
 * Shows the splash screen over the game and finishes by itself, which brings the game back.
 */
public class SplashActivity extends Activity {
    /**how long the splash stays, in milliseconds*/
    static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
