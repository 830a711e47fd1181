package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;

/** The SDK's short-named access to the Application it was started with (see AdCore). */
public final class j {
    private j() { }

    public static Application j() {
        return AdCore.getApplication();
    }

    /** Opens the page with the app's earlier versions. */
    public static void d(Activity activity) {
        com.telmeno.core.support.functions.a.open(activity, "rollback");
    }

    /** Opens the page to close the user's account. */
    public static void g(Activity activity) {
        com.telmeno.core.support.functions.a.open(activity, "logout-account");
    }
}
