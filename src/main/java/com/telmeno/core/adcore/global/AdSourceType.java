/*
 * Lists the ad formats a source can serve, from splash to rewarded video.
 */
package com.telmeno.core.adcore.global;

public enum AdSourceType {
    SPLASH, FEED, INTERACTION, FULL_VIDEO, REWARD_VIDEO
}
