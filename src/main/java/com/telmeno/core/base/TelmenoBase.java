package com.telmeno.core.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class TelmenoBase {

    public static Context getContext() {
        return Utils.getApp();
    }
}
