/*
 * Stand-in for the ad SDK's entry point (no registry serves the SDK): it keeps the running activity,
 * on which the banner and feed placeholders are shown, and logs what it is handed.
 */
package com.hb.api;

import android.app.Activity;
import android.content.Intent;

import com.hbsdk.Ut;

import java.util.Arrays;

public class HbAdEntry {
    static Activity activity;

    public static void onActivityCreate(Activity created) {
        activity = created;
        Ut.logD("HbAdEntry onActivityCreate");
    }

    public static void onDestroy(Activity destroyed) {
        if (activity == destroyed) activity = null;
        Ut.logD("HbAdEntry onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Ut.logD("HbAdEntry onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Ut.logD("HbAdEntry onRequestPermissionsResult " + requestCode + " "
                + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
