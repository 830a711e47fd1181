package com.telmeno.core.base.services;

import android.app.Application;

/**
 * The ad SDK's view of the host app.
 */
public interface IModuleSceneAdService {

    Application getApplication();
}
