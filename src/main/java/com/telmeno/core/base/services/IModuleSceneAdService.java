package com.telmeno.core.base.services;

import android.app.Application;

/** The host app as the SDK's modules see it. */
public interface IModuleSceneAdService {
    Application getApplication();
}
