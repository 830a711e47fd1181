package com.telmeno.core.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telmeno.core.adcore.core.AdCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Watches what a shown ad does: whether the network opened its own page (an activity whose name holds one of the
 * monitor's keywords) and whether an ad resource comes again.
 */
public class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();
    private final Map<String, ArrayList<String>> monitors = new HashMap<>();
    private final Set<String> opened = new HashSet<>();
    private final Set<String> resourceIds = new HashSet<>();
    private boolean lastResourceSame;
    private boolean watching;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    /** starts watching for the ad's page; keywords name the page's activity */
    public synchronized void startMonitor(String key, ArrayList<String> keywords) {
        monitors.put(key, keywords);
        opened.remove(key);
        Application app = AdCore.getApplication();
        if (!watching && app != null) {
            watching = true;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    onPageOpened(activity.getClass().getName());
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    private synchronized void onPageOpened(String activityName) {
        for (Map.Entry<String, ArrayList<String>> monitor : monitors.entrySet()) {
            for (String keyword : monitor.getValue()) {
                if (!keyword.isEmpty() && activityName.contains(keyword)) {
                    opened.add(monitor.getKey());
                }
            }
        }
    }

    /** stops watching; true when the ad's page was opened */
    public synchronized boolean stopMonitor(String key) {
        monitors.remove(key);
        return opened.remove(key);
    }

    /** keeps the resource id of a shown ad; true when an ad with this id was shown before */
    public synchronized boolean saveResuourceId(String type, String resourceId) {
        lastResourceSame = resourceId != null && !resourceIds.add(type + resourceId);
        return lastResourceSame;
    }

    /** true when the clicked ad's resource was shown before */
    public synchronized boolean isClickSame() {
        return lastResourceSame;
    }
}
