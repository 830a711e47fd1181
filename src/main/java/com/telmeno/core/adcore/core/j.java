package com.telmeno.core.adcore.core;

import android.app.Application;

/** The SDK's short-named access to the Application it was started with (see AdCore). */
public final class j {
    private j() { }

    public static Application j() {
        return AdCore.getApplication();
    }
}
