package com.telmeno.core.adcore.core;

import android.app.Application;
import android.content.Context;

import com.syvetor.basis.utils.AppInfoProvider;
import com.blankj.utilcode.util.Utils;

/** The ad SDK's core: the application it runs in. */
public class AdCore {

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static boolean isDebugEnabled() {
        return AppInfoProvider.isDebugMode();
    }

    public static Context getContext() {
        return getApplication();
    }
}
