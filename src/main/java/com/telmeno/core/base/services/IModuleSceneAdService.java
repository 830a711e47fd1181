package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

public interface IModuleSceneAdService {
    Application getApplication();

    /** Whether the statistics may not go out (the device id must not be used). */
    boolean isDisableAndroidId();

    /** Names of the events that are not uploaded. */
    List<String> getFilterUploadEventList();

    boolean isDebug();

    /** The product id of the host app. */
    String getPrdId();

    /** Whether the SDK was only pre-initialised (before the user's consent). */
    boolean isOnlyPreInit();
}
