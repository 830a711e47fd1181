package com.telmeno.core.adcore.ad.loader.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Watches full-screen ads being shown: whether a show that was started came with the ad's own page, whether the
 * same creative is shown again, and whether a click was on the same creative as the one before.
 */
public class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();
    private final Map<String, ArrayList<String>> monitors = new HashMap<>();
    private final Map<String, String> lastResourceIds = new HashMap<>();
    private boolean lastResourceSame;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    /** a show of the ad behind key starts; tags name what it waits for */
    public synchronized void startMonitor(String key, ArrayList<String> tags) {
        monitors.put(key, tags);
    }

    /** the show behind key reported itself: true when it was started through startMonitor */
    public synchronized boolean stopMonitor(String key) {
        return monitors.remove(key) != null;
    }

    /** keeps the creative shown for type: true when it is the one shown last time */
    public synchronized boolean saveResuourceId(String type, String resourceId) {
        lastResourceSame = resourceId != null && resourceId.equals(lastResourceIds.put(type, resourceId));
        return lastResourceSame;
    }

    /** whether the creative clicked is the one shown before it */
    public synchronized boolean isClickSame() {
        return lastResourceSame;
    }
}
