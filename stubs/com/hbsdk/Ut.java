/*
 * Stand-in for the ad SDK's log helper (no registry serves the SDK): writes to the Android log.
 */
package com.hbsdk;

import android.util.Log;

public class Ut {
    public static final String TAG = "HbAd";

    public static void logD(String message) {
        Log.d(TAG, message);
    }
}
