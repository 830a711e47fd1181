package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

/** What the ad SDK's modules ask of the SDK's start parameters. */
public interface IModuleSceneAdService {
    Application getApplication();

    int getNetMode();

    boolean isDisableAndroidId();

    List<String> getFilterUploadEventList();

    int getAppVersionCode();

    boolean isDebug();

    String getPrdId();

    /** Only the pre-init before the user's privacy consent has run. */
    boolean isOnlyPreInit();
}
