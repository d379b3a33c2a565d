/*
 * Stand-in for the ad SDK's error (no registry serves the SDK): it tells what failed.
 */
package com.hbsdk.ad;

public class HbAdError {
    private final String message;

    public HbAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "HbAdError: " + message;
    }
}
