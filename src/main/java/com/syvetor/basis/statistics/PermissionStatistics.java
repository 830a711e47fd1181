/*
 * Static hooks for the permission screen's requests and answers. Each writes one info line under
 * this tag through LogUtils2, so whether it shows depends on that logger's enabled switch.
 */
package com.syvetor.basis.statistics;

import unnamed.LogUtils2;

/** Records the permission screen's requests and answers in the app log. */
public final class PermissionStatistics {
    private static final String TAG = "PermissionStatistics";

    /**
     * No instances; every member is static.
     */
    private PermissionStatistics() {
    }

    public static void trackStorageRequest() {
        LogUtils2.info(TAG, "storage requested");
    }

    public static void trackPhoneStateRequest() {
        LogUtils2.info(TAG, "phone state requested");
    }

    public static void trackStoragePermission(boolean granted) {
        LogUtils2.info(TAG, "storage granted: " + granted);
    }

    public static void trackPhoneStatePermission(boolean granted) {
        LogUtils2.info(TAG, "phone state granted: " + granted);
    }

    public static void trackPermissionPageClosed(boolean closed) {
        LogUtils2.info(TAG, "permission page closed: " + closed);
    }
}
