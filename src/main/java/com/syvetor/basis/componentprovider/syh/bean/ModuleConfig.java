package com.syvetor.basis.componentprovider.syh.bean;

import com.syvetor.basis.utils.AppInfoProvider;

import unnamed.LogUtils2;

/** Settings of the app's modules, applied at start-up: their logging follows the debug build. */
public class ModuleConfig {
    public boolean debug = AppInfoProvider.isDebug();

    public void apply() {
        LogUtils2.setEnabled(debug);
    }
}
