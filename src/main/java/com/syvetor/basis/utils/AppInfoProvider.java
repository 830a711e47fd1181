package com.syvetor.basis.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.syvetor.basis.BuildConfig;

import unnamed.ChannelManager;

/** What the app knows about its own build: context, debug flag, version. */
public final class AppInfoProvider {
    private AppInfoProvider() { }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Context get() {
        return AppContext.getContext();
    }

    public static Context getAppInfo() {
        return AppContext.getContext();
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /** A channel chosen on the device (ChannelManager.setChannelCode) wins over the APK's. */
    public static boolean shouldUseStoredChannel() {
        return PreferenceManager.getDefaultSharedPreferences(getContext()).contains(ChannelManager.channelPreferenceKey);
    }

    /** The app's version name, handed to the ad SDK. */
    public static String getInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
