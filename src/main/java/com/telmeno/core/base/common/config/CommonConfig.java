package com.telmeno.core.base.common.config;

import com.syvetor.basis.utils.AppContext;

import java.io.File;

/** Where the SDK keeps its files: the log file and the image cache, under the app's files directory. */
public class CommonConfig {
    public static String logPath = new File(AppContext.getContext().getFilesDir(), "sdk_log.txt").getPath();
    public static String cacheDir = new File(AppContext.getContext().getCacheDir(), "images").getPath();
}
