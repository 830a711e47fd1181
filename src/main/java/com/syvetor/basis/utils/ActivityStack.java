/*
 * Keeps the live activities in the order they were added and, separately, the one last resumed.
 * addActivity and removeActivity maintain the list, and onActivityResumed sets the top.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities; the last resumed one is on top. */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private Activity topActivity;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // Removing the top makes the last-added remaining activity the top, which need not be the
        // one resumed last; an empty list gives null.
        if (topActivity == activity) topActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    public Activity getTopActivity() {
        return topActivity;
    }
}
