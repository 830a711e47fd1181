package com.syvetor.basis.net;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;

/** Switches the backend host the app talks to (debug menu). */
public final class EnvironmentSwitcher {
    private static final EnvironmentSwitcher INSTANCE = new EnvironmentSwitcher();

    public static EnvironmentSwitcher getInstance() {
        return INSTANCE;
    }

    public void switchTo(String host) {
        Prefs.getInstance(AppContext.getContext()).putString(NetConfigHelper.KEY_HOST, host).save();
    }
}
