package com.telmeno.core.base.services;

import android.app.Application;

public interface IModuleSceneAdService {
    Application getApplication();
}
