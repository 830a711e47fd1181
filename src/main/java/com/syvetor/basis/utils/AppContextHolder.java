package com.syvetor.basis.utils;

import android.content.Context;

/** The application context under the name some files use. */
public final class AppContextHolder {
    private AppContextHolder() { }

    public static Context get() {
        return AppContext.getContext();
    }
}
