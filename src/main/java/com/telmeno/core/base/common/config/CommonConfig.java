package com.telmeno.core.base.common.config;

/**
 * Paths the SDK writes to: its log file and its image cache.
 */
public class CommonConfig {

    public static String logPath;
    public static String cacheDir;
}
