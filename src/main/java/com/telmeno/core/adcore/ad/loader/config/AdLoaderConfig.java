package com.telmeno.core.adcore.ad.loader.config;

/**
 * Settings of ad loading that the app's pages hand in at run time; the ad statistics report them.
 */
public class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private volatile String configValue;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
