/*
 * Builds a list of check results each time init runs and hands out copies of it. init replaces the
 * earlier results with, in order: whether AdCore started, its app key, the registered ad networks,
 * and one line for each permission the manifest requests. getFlaggedItems keeps the items whose
 * flag is not 0, and because every method is synchronized, a reader never sees a half-built list.
 */
package com.telmeno.core.debug.check;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdSourceManager;

import java.util.ArrayList;
import java.util.List;

/** Checks how the SDK is set up in this app: its start, keys, ad networks and the permissions the manifest asks for. */
public final class DebugChecker {
    private static final DebugChecker INSTANCE = new DebugChecker();
    private final List<CheckItem> items = new ArrayList<>();

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Activity activity) {
        items.clear();
        items.add(new CheckItem("SDK started", String.valueOf(AdCore.isInitialized()),
                AdCore.isInitialized() ? 0 : Integer.MIN_VALUE));
        // The app key is read only once the SDK has started; before that it counts as empty and is
        // flagged as missing.
        String appKey = AdCore.isInitialized() ? AdCore.getAppKey() : "";
        items.add(new CheckItem("app key", appKey, TextUtils.isEmpty(appKey) ? Integer.MIN_VALUE : 0));
        List<String> sources = AdSourceManager.getInstance().getAdSourceNames();
        items.add(new CheckItem("ad networks", sources.toString(), sources.isEmpty() ? Integer.MIN_VALUE : 0));
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    // A permission that is not granted gets flag 1, a warning rather than a
                    // missing part. For example, two requested permissions with one denied add one
                    // item with flag 0 and one with flag 1.
                    items.add(new CheckItem(permission, granted ? "granted" : "not granted", granted ? 0 : 1));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be read, one untitled item holding the exception text is
            // flagged as missing.
            items.add(new CheckItem("", e.toString(), Integer.MIN_VALUE));
        }
    }

    public synchronized List<CheckItem> getAllItems() {
        return new ArrayList<>(items);
    }

    /** the findings that need a look */
    public synchronized List<CheckItem> getFlaggedItems() {
        List<CheckItem> flagged = new ArrayList<>();
        for (CheckItem item : items) {
            if (item.flag != 0) {
                flagged.add(item);
            }
        }
        return flagged;
    }
}
