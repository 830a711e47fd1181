package com.telmeno.core.adcore.ad.loader.config;

/** The ad loading config the backend gave, as the statistics report it; pages hand in its value at run time. */
public class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private static boolean openShareEnabled;
    private static Double openShareTime;
    private String configInfo;
    private volatile String configValue;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isOpenShareEnabled() {
        return openShareEnabled;
    }

    public static Double getOpenShareTime() {
        return openShareTime;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
