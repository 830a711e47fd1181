package com.syvetor.basis.utils;

import com.syvetor.basis.BuildConfig;

/** Facts about the app build. */
public class AppInfoProvider {

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }
}
