package com.syvetor.basis.componentprovider.syh.bean;

/** The app's parameters for the ad SDK (AdSdkManager.initSdk). */
public class SdkParams {
    public boolean debug;
    public java.util.Map<String, Object> configParam;
    public org.json.JSONObject channelParam;
    public LogConfigBean logConfig;
}
