/*
 * Drives GameActivity under Robolectric and judges it only by what reaches the Android log and the
 * view tree. The ad SDK and the script bridge are replaced by classes that log each call, so the
 * helpers read those lines back by tag. Setup launches the activity fully before every test, and
 * each test then calls the static entry points and checks logged lines, placeholder views found by
 * their HbAdType tag, or the number of ad handles built. Because runOnGLThread goes through
 * runOnUiThread on the main thread, script answers are already in the log when a static call
 * returns.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.hb.api.HbAdType;
import com.hbsdk.Ut;

import org.cocos2d.tyhd.thcq.R;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test launches the game as the launcher does and calls GameActivity's static methods as the
 * game's scripts would. The ad handles are static and may have been built by an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**the ads that GameActivity hands its whole lifecycle to*/
    private static final String[] FORWARDED = {"BANNER", "INTERSTIAL", "REWARDVIDEO", "FEED"};

    /**
     * The launcher's intent, kept so later launches in a test start the same component.
     */
    private Intent launch;
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void launchGame() {
        Context context = RuntimeEnvironment.getApplication();
        launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume, so the tests begin with a resumed activity whose
        // ads have seen onResume.
        controller = Robolectric.buildActivity(GameActivity.class, launch).setup();
        activity = controller.get();
    }

    /**
     * Collects the messages logged under one tag, in logging order, from Robolectric's captured
     * log.
     */
    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        return lines;
    }

    private View ad(HbAdType type) {
        // findViewWithTag compares with equals, so the HbAdType constant set as the tag on a
        // placeholder finds that view.
        return activity.getWindow().getDecorView().findViewWithTag(type);
    }

    private static long adsBuilt() {
        // Counts one line per HbAd constructed, since the ad constructor logs "<type> created".
        return log(Ut.TAG).stream().filter(line -> line.endsWith(" created")).count();
    }

    @Test
    public void startOpensSplashAndKeepsAdsUntilDestroyed() {
        assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
        // getNextStartedActivity takes the first intent started, which must be the splash.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(log(Ut.TAG).contains("HbAdEntry onActivityCreate"));
        for (String kind : FORWARDED) assertTrue(kind, log(Ut.TAG).contains(kind + " onResume"));

        // Earlier tests may already have built handles, so only the change in this count is
        // checked.
        long built = adsBuilt();
        Robolectric.buildActivity(GameActivity.class, launch).setup();
        // While the first activity is still alive, a second launch must construct no new ad
        // handle.
        assertEquals(built, adsBuilt());

        controller.pause().stop().destroy();
        Robolectric.buildActivity(GameActivity.class, launch).setup();
        // After the first activity is destroyed, a new launch builds five handles, one more than
        // the four kinds in FORWARDED.
        assertEquals(built + 5, adsBuilt());
    }

    @Test
    public void splashShowsPlaceholderThenFinishes() {
        Intent splash = shadowOf(activity).getNextStartedActivity();
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertEquals(View.VISIBLE, splashActivity.findViewById(R.id.splash).getVisibility());
        // The delayed finish has not run yet, because the main looper's clock has not moved.
        assertFalse(splashActivity.isFinishing());

        // Advancing the clock by exactly SPLASH_MILLIS runs the posted finish().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        assertTrue(splashActivity.isFinishing());
    }

    @Test
    public void bannerShowsHidesAndShowsAgain() {
        GameActivity.showBannerAd();
        View banner = ad(HbAdType.BANNER);
        assertEquals(View.VISIBLE, banner.getVisibility());

        GameActivity.closeBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        // Closing only hides the view: the same instance stays in the tree, and the next show
        // makes it visible again.
        assertEquals(banner, ad(HbAdType.BANNER));

        GameActivity.showBannerAd();
        assertEquals(View.VISIBLE, ad(HbAdType.BANNER).getVisibility());
    }

    @Test
    public void interstitialShows() {
        GameActivity.showInterstitialAd();
        // containsAll checks only that both lines are present, not their order.
        assertTrue(log(Ut.TAG).containsAll(asList("insert ad show", "insert ad dismiss")));
    }

    @Test
    public void rewardAnswersTheGame() {
        GameActivity.showRewardAd();
        GameActivity.loadRewardAd();
        GameActivity.showRewardAd();
        // The three calls must give exactly these four scripts, in this order, with nothing else
        // sent to the bridge.
        assertEquals(asList("rewardAdCallback(false)", "loadRewardAdCallback(true)",
                "rewardAdCallback(true)", "rewardAdCallback(false)"), log(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void videoShowsOnlyAfterLoad() {
        GameActivity.showVideoAd();
        // Before any load, a show must not reach the ad's show callback.
        assertFalse(log(Ut.TAG).contains("Video onAdShow..."));

        GameActivity.loadVideoAd();
        GameActivity.showVideoAd();
        assertTrue(log(Ut.TAG).contains("Video onAdShow..."));
    }

    @Test
    public void feedShows() {
        GameActivity.showNativeAd();
        assertEquals(View.VISIBLE, ad(HbAdType.FEED).getVisibility());
    }

    @Test
    public void lifecycleReachesAdsAndEntry() {
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        // Flipping the orientation ensures the new configuration differs from the current one.
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        // Covers every forwarded lifecycle call in one pass, before the explicit destroy below.
        controller.pause().stop().restart().resume().newIntent(new Intent())
                .saveInstanceState(new Bundle()).configurationChange(turned);
        // Called directly because the controller has no step for results; RESULT_OK is -1, which
        // the log line below expects.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        // A grant result of 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(8, new String[] {"android.permission.CAMERA"}, new int[] {0});
        controller.pause().stop().destroy();

        List<String> log = log(Ut.TAG);
        for (String kind : FORWARDED) {
            for (String call : asList("onStart", "onRestart", "onResume", "onPause", "onStop", "onNewIntent",
                    "onSaveInstanceState", "onConfigurationChanged", "onDestroy")) {
                assertTrue(kind + " " + call, log.contains(kind + " " + call));
            }
        }
        // Arrays.toString formats the permission and grant arrays as "[android.permission.CAMERA]"
        // and "[0]".
        assertTrue(log.containsAll(asList("HbAdEntry onActivityResult 7 -1",
                "HbAdEntry onRequestPermissionsResult 8 [android.permission.CAMERA] [0]", "HbAdEntry onDestroy")));
    }
}
