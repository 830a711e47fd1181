package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ids the app has at one ad network (its source type): the app id and the app key.
 */
public class AdSourceIDConfig {
    private String platform;
    private String appId;
    private String appKey;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return platform + ": " + appId;
    }
}
