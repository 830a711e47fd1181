/*
 * Runs start-up in a fixed order each time the process starts. The app context comes first, then
 * the crash handler, the utility and router libraries, AppInitializer's startup followed by its
 * config, and last the support manager.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.syh.bean.AppConfig;
import com.syvetor.basis.componentprovider.syh.bean.SdkParams;
import com.syvetor.basis.crashreport.CrashHandler;
import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.support.api.SupportManager;

import unnamed.AppInitializer;

/** The program's Application, named by the manifest: sets the app context, then runs the app's start-up. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before every other step, so any later step that reads AppContext finds it set.
        AppContext.init(this);
        CrashHandler.install(this);
        Utils.init(this);
        ARouter.init(this);
        AppInitializer.getInstance().startup();
        AppInitializer.getInstance().initWithConfig(new AppConfig(new SdkParams()));
        SupportManager.getInstance().init(this);
    }
}
