/*
 * Runs the game's ads: onCreate registers the activity with HbAdEntry, builds one HbAd per ad kind
 * (banner, interstitial, reward video, full-screen video and feed), then starts SplashActivity.
 * The Android lifecycle callbacks are passed on to each handle that is non-null. HbAdEntry also
 * receives activity results and permission results. Static show, load and close methods let
 * callers drive ads without holding the activity. Each of them returns early when its handle is
 * null. The reward methods report outcomes to the game through loadRewardAdCallback and
 * rewardAdCallback, and no other ad kind reports back.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.hb.api.HbAd;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

/**
 * Every ad handle is static so the static load, show and close methods can be called without a
 * reference to this activity; each create method builds its handle at most once, and onDestroy
 * releases the handles so that the next activity builds its own.
 */
public class GameActivity extends BaseActivity{
    /**interstitial*/
    private static String interstitialCode = "INTERSTITIAL_AD_CODE";
    /**banner*/
    private static String bannerCode = "BANNER_AD_CODE";
    /**video*/
    private static String videoCode = "VIDEO_AD_CODE";
    /**feed*/
    private static String nativeCode = "NATIVE_AD_CODE";
    /**reward*/
    private static String rewardCode = "REWARD_AD_CODE";

    /**
     * The annotation silences lint's warning about an activity-bound object held in a static
     * field. The handle is still set back to null in onDestroy.
     */
    @SuppressLint("StaticFieldLeak")
    private static HbAd hbInterstitialAd;
    @SuppressLint("StaticFieldLeak")
    private static HbAd hbBannerAd;
    @SuppressLint("StaticFieldLeak")
    private static HbAd hbVideoAd;
    @SuppressLint("StaticFieldLeak")
    private static HbAd hbNativeAd;
    @SuppressLint("StaticFieldLeak")
    private static HbAd hbRewardAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK entry point gets the activity before the handles are constructed with this same
        // activity.
        HbAdEntry.onActivityCreate(this);
        // Each create call returns early when its handle already exists. A second onCreate while
        // the static handles are still set therefore reuses handles built with the earlier
        // activity.
        createBannerAd();
        createInterstitialAd();
        createRewardAd();
        createVideoAd();
        createNativeAd();

        // The splash screen is started only after every handle has been constructed, so ads can be
        // loaded from it right away.
        startActivity(new Intent(this,SplashActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each handle is destroyed and then nulled. The null lets the create methods build fresh
        // handles on the next onCreate, and it turns the static show and load calls into early
        // returns until then.
        if(hbBannerAd != null){
            hbBannerAd.onDestroy();
            hbBannerAd = null;
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onDestroy();
            hbInterstitialAd = null;
        }
        if(hbRewardAd != null){
            hbRewardAd.onDestroy();
            hbRewardAd = null;
        }
        if(hbVideoAd != null){
            hbVideoAd.onDestroy();
            hbVideoAd = null;
        }
        if(hbNativeAd != null){
            hbNativeAd.onDestroy();
            hbNativeAd = null;
        }
        // The entry point is torn down last, after the handles, which reverses the order used in
        // onCreate.
        HbAdEntry.onDestroy(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each null check covers a handle that was never created or has already been cleared by
        // onDestroy.
        if(hbBannerAd != null){
            hbBannerAd.onResume();
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onResume();
        }
        if(hbRewardAd != null){
            hbRewardAd.onResume();
        }
        if(hbVideoAd != null){
            hbVideoAd.onResume();
        }
        if(hbNativeAd != null){
            hbNativeAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(hbBannerAd != null){
            hbBannerAd.onPause();
        }
        if (hbInterstitialAd != null){
            hbInterstitialAd.onPause();
        }
        if(hbRewardAd != null){
            hbRewardAd.onPause();
        }
        if(hbVideoAd != null){
            hbVideoAd.onPause();
        }
        if(hbNativeAd != null){
            hbNativeAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(hbBannerAd != null){
            hbBannerAd.onStop();
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onStop();
        }
        if(hbRewardAd != null){
            hbRewardAd.onStop();
        }
        if(hbNativeAd != null){
            hbNativeAd.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if(hbBannerAd != null){
            hbBannerAd.onStart();
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onStart();
        }
        if(hbRewardAd != null){
            hbRewardAd.onStart();
        }
        if(hbNativeAd != null){
            hbNativeAd.onStart();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if(hbBannerAd != null){
            hbBannerAd.onRestart();
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onRestart();
        }
        if(hbRewardAd != null){
            hbRewardAd.onRestart();
        }
        if(hbNativeAd != null){
            hbNativeAd.onRestart();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if(hbBannerAd != null){
            hbBannerAd.onNewIntent(intent);
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onNewIntent(intent);
        }
        if(hbRewardAd != null){
            hbRewardAd.onNewIntent(intent);
        }
        if(hbNativeAd != null){
            hbNativeAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(hbBannerAd != null){
            hbBannerAd.onSaveInstanceState(outState);
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onSaveInstanceState(outState);
        }
        if(hbRewardAd != null){
            hbRewardAd.onSaveInstanceState(outState);
        }
        if(hbNativeAd != null){
            hbNativeAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(hbBannerAd != null){
            hbBannerAd.onConfigurationChanged(newConfig);
        }
        if(hbInterstitialAd != null){
            hbInterstitialAd.onConfigurationChanged(newConfig);
        }
        if(hbRewardAd != null){
            hbRewardAd.onConfigurationChanged(newConfig);
        }
        if(hbNativeAd != null){
            hbNativeAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // Activity results go only to the SDK entry point, not to the individual handles.
        HbAdEntry.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the SDK after the default handling has run.
        HbAdEntry.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * createBannerAd
     */
    private void createBannerAd() {
        // The early return keeps a single banner handle for as long as the static field stays set.
        if(hbBannerAd != null) return;

        // Every banner callback only logs, so the game learns nothing about banner events.
        hbBannerAd = new HbAd(this, new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("banner ad show");
            }

            @Override
            public void onAdFailed(HbAdError adError) {
                Ut.logD("banner show fail:" + adError.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("banner ad ready");
            }

            @Override
            public void onAdClick() {
                Ut.logD("banner ad click");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("banner ad dismiss");
            }

            // Banners grant no reward, so this callback is left empty.
            @Override
            public void onAdReward() {

            }
        }, HbAdType.BANNER);
    }

    public static void showBannerAd(){
        Ut.logD( "展示横幅广告---->");
        // The log line above runs even when there is no handle. The call then does nothing.
        if (hbBannerAd == null) return;
        // showAd is given the banner slot code before the view is made visible. Since
        // closeBannerAd only hides the view, a later showBannerAd calls showAd again and then
        // shows it.
        hbBannerAd.showAd(bannerCode);
        hbBannerAd.setVisibility(true);
    }
    public static void closeBannerAd(){
        if (hbBannerAd == null) return;
        // This hides the banner but does not destroy it, and the handle stays usable until
        // onDestroy.
        hbBannerAd.setVisibility(false);
    }

    /**
     * createInterstitialAd
     */
    private void createInterstitialAd() {
        if(hbInterstitialAd != null) return;

        hbInterstitialAd = new HbAd(this, new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD( "insert ad show");
            }

            @Override
            public void onAdFailed(HbAdError adError) {
                Ut.logD( "insert show fail:" + adError.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD( "insert ad ready");
            }

            @Override
            public void onAdClick() {
                Ut.logD( "insert ad click");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD( "insert ad dismiss");
            }

            @Override
            public void onAdReward() {

            }
        }, HbAdType.INTERSTIAL);
    }

    public static void showInterstitialAd(){
        // The ad is shown without an isReady check and without a loadAd call in this class. A
        // failure surfaces only through onAdFailed, which just logs.
        if (hbInterstitialAd == null) return;
        Ut.logD( "展示插屏---->");
        hbInterstitialAd.showAd(interstitialCode);
    }

    /**
     * createRewardAd
     */
    private void createRewardAd() {
        if (hbRewardAd != null) return;

        // Only this listener reports back to the game. Ready and failed go to
        // loadRewardAdCallback, and reward and dismiss go to rewardAdCallback.
        hbRewardAd = new HbAd(this, new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD( "Video onAdShow...");
            }

            @Override
            public void onAdFailed(HbAdError adError) {
                Ut.logD("Video onAdFailed:" + adError.toString());
                // A failed load reports false, the same answer loadRewardAd gives when no handle
                // exists.
                loadRewardAdCallback(false);
            }

            @Override
            public void onAdReady() {
                Ut.logD("Video onAdReady");
                // True here tells the game that showRewardAd will pass its isReady check.
                loadRewardAdCallback(true);
            }

            @Override
            public void onAdClick() {
                Ut.logD( "Video onAdClick");

            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Video onAdDismissed");
                // Dismiss reports false every time, whether or not onAdReward has already sent
                // true for the same view. A caller that grants the reward on true must not undo it
                // on this later false.
                rewardAdCallback(false);
            }

            @Override
            public void onAdReward() {
                Ut.logD( "Video onAdReward");
                rewardAdCallback(true);
            }
        }, HbAdType.REWARDVIDEO);
    }

    public static void loadRewardAd() {
        // A missing handle is reported as a failed load straight away, so the caller is not left
        // waiting for onAdReady or onAdFailed.
        if (hbRewardAd == null){
            loadRewardAdCallback(false);
            return;
        }

        Ut.logD("加载视频广告...");
        // The result comes later, through onAdReady or onAdFailed in the listener built by
        // createRewardAd.
        hbRewardAd.loadAd(rewardCode);
    }

    public static void showRewardAd() {
        if (hbRewardAd == null){
            rewardAdCallback(false);
            return;
        }

        // A reward ad can be shown only after a load has finished. If it is not ready, the game
        // gets false at once and no show is attempted, so loadRewardAd has to succeed first.
        if(hbRewardAd.isReady()){
            Ut.logD("展示视频广告...");
            hbRewardAd.showAd(rewardCode);
        }else{
            rewardAdCallback(false);
        }
    }

    private void createVideoAd() {
        // This is built like the reward ad, but every callback only logs, so full-screen video
        // results never reach the game.
        if (hbVideoAd != null) return;

        hbVideoAd = new HbAd(this, new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD( "Video onAdShow...");
            }

            @Override
            public void onAdFailed(HbAdError adError) {
                Ut.logD("Video onAdFailed:" + adError.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("Video onAdReady");
            }

            @Override
            public void onAdClick() {
                Ut.logD( "Video onAdClick");

            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Video onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Ut.logD( "Video onAdReward");
            }
        }, HbAdType.FULLVIDEO);
    }

    public static void loadVideoAd(){
        // Without a handle nothing is loaded and nothing is reported. The outcome can be seen only
        // in the log lines of the createVideoAd listener.
        if (hbVideoAd == null) return;
        Ut.logD( "加载视频广告...");
        hbVideoAd.loadAd(videoCode);
    }

    public static void showVideoAd(){
        if (hbVideoAd == null) return;

        // If the video is not ready, the call does nothing at all. Unlike showRewardAd, no failure
        // is reported, so loadVideoAd must have finished first.
        if(hbVideoAd.isReady()){
            Ut.logD( "展示视频广告...");
            hbVideoAd.showAd(videoCode);
        }
    }

    /**
     * createNativeAd
     */
    private void createNativeAd() {
        // The feed handle is built once, and its listener only logs.
        if (hbNativeAd != null) return;
        hbNativeAd = new HbAd(this, new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD( "feed ad show");
            }

            @Override
            public void onAdFailed(HbAdError adError) {
                Ut.logD( "feed show fail:" + adError.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD( "feed ad ready");
            }

            @Override
            public void onAdClick() {
                Ut.logD( "feed ad click");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD( "feed ad dismiss");
            }

            @Override
            public void onAdReward() {

            }
        }, HbAdType.FEED);
    }

    public static void showNativeAd(){
        // The log line runs before the null check, so it appears even when there is no handle.
        Ut.logD( "展示feed广告---->");
        if (hbNativeAd == null) return;
        // As with the banner, the ad is shown first and then made visible. Nothing in this class
        // sets the feed invisible again.
        hbNativeAd.showAd(nativeCode);
        hbNativeAd.setVisibility(true);
    }
}
