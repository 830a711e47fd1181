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

    private static final AdCore INSTANCE = new AdCore();

    public static AdCore getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug() {
        return AppInfoProvider.isDebugMode();
    }

    public static boolean isDebugMode() {
        return AppInfoProvider.isDebugMode();
    }

    /** The product code of the settings. */
    public static String getProductId() {
        return com.telmeno.core.base.net.AppIdentity.setting("product.code");
    }

    /** Extra config the host app gave the SDK, reported with the statistics; none is given here. */
    public String getExtraConfig() {
        return null;
    }

    /** The value the host app reports with the statistics; none is given here. */
    public String getReportValue() {
        return null;
    }
}
