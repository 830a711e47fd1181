package com.syvetor.basis.componentprovider.syh.bean;

/** What the app hands the core at start-up: its launch activity and the ad SDK's parameters. */
public class AppConfig {
    public Class<?> launchActivity;
    public SdkParams sdkParams;

    public AppConfig(SdkParams sdkParams) {
        this.sdkParams = sdkParams;
    }
}
