package com.umeng.umcrash;

/**
 * Stand-in for Umeng's crash reporting (see UMConfigure): plain, no network. It keeps the version and the callback
 * and writes a report line with them when asked.
 */
public class UMCrash {
    private static String version = "";
    private static UMCrashCallback callback;

    public static void setAppVersion(String versionName, String subVersion, String buildId) {
        version = versionName + "/" + subVersion + "/" + buildId;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }

    public static String generateCustomLog(Throwable e, String type) {
        return type + " " + version + " " + (callback == null ? "" : callback.onCallback()) + " " + e;
    }
}
