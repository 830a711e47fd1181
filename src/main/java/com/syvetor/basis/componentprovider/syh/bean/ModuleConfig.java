package com.syvetor.basis.componentprovider.syh.bean;

import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.AppContext;

/** Settings of the app's modules, applied at start-up: each module learns whether this is a debug build. */
public class ModuleConfig {
    private static final String KEY_DEBUG = "module_debug";
    public boolean debug = AppInfoProvider.isDebug();

    public void apply() {
        Prefs.getInstance(AppContext.getContext()).putBoolean(KEY_DEBUG, debug).apply();
    }
}
