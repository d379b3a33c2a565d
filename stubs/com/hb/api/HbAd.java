/*
 * Stand-in for the ad SDK's ad handle (no registry serves the SDK). No network: a load fills at once
 * and a show plays the whole ad at once; a banner or feed ad puts a plain solid placeholder view on the
 * running activity, which setVisibility shows and hides. Each lifecycle call is written to the log.
 */
package com.hb.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hbsdk.Ut;
import com.hbsdk.ad.IHbAdListener;

public class HbAd {
    private final Activity activity;
    private final IHbAdListener listener;
    private final HbAdType type;
    private boolean ready;
    private View view;

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
        Ut.logD(type + " created");
    }

    public void loadAd(String code) {
        Ut.logD(type + " loadAd " + code);
        ready = true;
        listener.onAdReady();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String code) {
        Ut.logD(type + " showAd " + code);
        boolean fullScreen = type != HbAdType.BANNER && type != HbAdType.FEED;
        Activity host = HbAdEntry.activity != null ? HbAdEntry.activity : activity;
        if (!fullScreen && (view == null || view.getContext() != host)) {
            removeView();
            float density = host.getResources().getDisplayMetrics().density;
            boolean banner = type == HbAdType.BANNER;
            view = new View(host);
            view.setTag(type);
            view.setVisibility(View.GONE);
            view.setBackgroundColor(banner ? 0xFFFF9800 : 0xFF2E7D32);
            host.addContentView(view, new FrameLayout.LayoutParams(
                    banner ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (300 * density),
                    (int) ((banner ? 50 : 250) * density),
                    banner ? Gravity.BOTTOM : Gravity.CENTER));
        }
        listener.onAdShow();
        if (type == HbAdType.REWARDVIDEO) listener.onAdReward();
        if (fullScreen) {
            ready = false;
            listener.onAdDismissed();
        }
    }

    public void setVisibility(boolean visible) {
        Ut.logD(type + " setVisibility " + visible);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void removeView() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    public void onStart() {
        Ut.logD(type + " onStart");
    }

    public void onRestart() {
        Ut.logD(type + " onRestart");
    }

    public void onResume() {
        Ut.logD(type + " onResume");
    }

    public void onPause() {
        Ut.logD(type + " onPause");
    }

    public void onStop() {
        Ut.logD(type + " onStop");
    }

    public void onNewIntent(Intent intent) {
        Ut.logD(type + " onNewIntent");
    }

    public void onSaveInstanceState(Bundle outState) {
        Ut.logD(type + " onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Ut.logD(type + " onConfigurationChanged");
    }

    public void onDestroy() {
        Ut.logD(type + " onDestroy");
        removeView();
    }
}
