package com.syvetor.main;

import android.app.Application;

/** The program's Application, named by the manifest. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
