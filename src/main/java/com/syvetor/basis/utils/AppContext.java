package com.syvetor.basis.utils;

import android.app.Application;
import android.content.Context;

import unnamed.AbstractApplicationHolder;

/** The app's Application, set first thing in Application.onCreate. */
public final class AppContext {
    private static final AbstractApplicationHolder HOLDER = new AbstractApplicationHolder() { };

    private AppContext() { }

    public static void init(Application application) {
        HOLDER.init(application);
    }

    public static Application get() {
        return HOLDER.getApplication();
    }

    public static Application getApplication() {
        return HOLDER.getApplication();
    }

    public static Context getContext() {
        return HOLDER.getApplicationContext();
    }
}
