/*
 * Stand-in for the ad SDK's ad kinds (no registry serves the SDK), spelled as GameActivity spells them.
 */
package com.hb.api;

public enum HbAdType {
    BANNER, INTERSTIAL, REWARDVIDEO, FULLVIDEO, FEED
}
