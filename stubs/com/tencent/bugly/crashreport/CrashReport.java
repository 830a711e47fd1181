/*
 * Nothing is uploaded: the context, the isDebug flag and the strategy's process, device, model and
 * version settings are stored or taken but never read, while Bugly sends such details with its
 * reports.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Bugly's crash reporting (its real package reaches for its servers on the internet at init): plain,
 * no network. initCrashReport keeps the strategy and puts a handler in front of the thread's uncaught-exception
 * handler that hands each crash to the app's callback, writes it to the log, and passes it on.
 */
public class CrashReport {
    private static UserStrategy strategy;
    private static String appId;

    public static class UserStrategy {
        private boolean uploadProcess;
        private String deviceId, deviceModel, appChannel, appVersion, appPackageName;
        private CrashHandleCallback callback;

        public UserStrategy(Context context) { }

        public void setUploadProcess(boolean upload) { uploadProcess = upload; }
        public void setDeviceID(String id) { deviceId = id; }
        public void setDeviceModel(String model) { deviceModel = model; }
        public void setAppChannel(String channel) { appChannel = channel; }
        public void setAppVersion(String version) { appVersion = version; }
        public void setAppPackageName(String packageName) { appPackageName = packageName; }
        public void setCrashHandleCallback(CrashHandleCallback crashHandleCallback) { callback = crashHandleCallback; }

        public String getAppChannel() { return appChannel; }
        public String getAppPackageName() { return appPackageName; }
    }

    public static class CrashHandleCallback {
        public static final int CRASHTYPE_JAVA_CRASH = 0;
        public static final int CRASHTYPE_JAVA_CATCH = 1;

        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static synchronized void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            report(CrashHandleCallback.CRASHTYPE_JAVA_CRASH, e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static UserStrategy getStrategy() {
        return strategy;
    }

    public static void postCatchedException(Throwable t) {
        report(CrashHandleCallback.CRASHTYPE_JAVA_CATCH, t);
    }

    public static void testJavaCrash() {
        throw new RuntimeException("This Crash create for Test! You can go to Bugly see more detail!");
    }

    /**
     * Bugly's test calls cause a real ANR or native crash, while these two stub methods only
     * throw.
     */
    public static void testANRCrash() {
        throw new UnsupportedOperationException("ANR test crash is not available in this stand-in");
    }

    public static void testNativeCrash() {
        throw new UnsupportedOperationException("native test crash is not available in this stand-in");
    }

    private static void report(int type, Throwable t) {
        if (strategy == null) return;
        if (strategy.callback != null) {
            // The map the callback returns is dropped here, whereas Bugly attaches it to the crash
            // report.
            strategy.callback.onCrashHandleStart(type, t.getClass().getName(), String.valueOf(t.getMessage()), Log.getStackTraceString(t));
        }
        Log.e("CrashReport", "crash of " + strategy.appPackageName + " (" + strategy.appChannel + ")", t);
    }
}
