package com.telmeno.core.base.common.config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Where the SDK keeps its log file and its image cache. */
public class CommonConfig {
    private static final Context CONTEXT = Utils.getApp();
    public static String logPath = new File(CONTEXT.getFilesDir(), "log/sdk.log").getPath();
    public static String cacheDir = new File(CONTEXT.getCacheDir(), "images").getPath();
}
