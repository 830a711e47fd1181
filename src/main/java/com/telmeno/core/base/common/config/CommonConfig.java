package com.telmeno.core.base.common.config;

/** Where the SDK keeps its files. */
public class CommonConfig {
    public static String logPath = "";
}
