/*
 * Stand-in for the ad SDK's listener (no registry serves the SDK): the callbacks GameActivity implements.
 */
package com.hbsdk.ad;

public interface IHbAdListener {
    void onAdShow();

    void onAdFailed(HbAdError adError);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
