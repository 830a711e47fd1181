package com.syvetor.web.cocos.feed_display_support;

/**
 * When the last feed ad was shown, so that other ads keep their distance from it.
 */
public class FeedDisplayTimer {
    private static volatile long lastShowTime;

    public static long getLastShowTime() {
        return lastShowTime;
    }

    public static void setLastShowTime(long time) {
        lastShowTime = time;
    }
}
