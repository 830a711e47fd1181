package com.syvetor.basis.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The application context of the app. */
public class AppContext {

    public static Context getContext() {
        return Utils.getApp();
    }
}
