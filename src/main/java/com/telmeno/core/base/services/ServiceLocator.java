package com.telmeno.core.base.services;

import android.app.Application;

import com.telmeno.core.adcore.core.AdCore;

import java.util.HashMap;
import java.util.Map;

/** The SDK's service locator: creates each service it is asked for once. */
public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null && type == IModuleSceneAdService.class) {
            service = new IModuleSceneAdService() {
                @Override
                public Application getApplication() {
                    return AdCore.getApplication();
                }
            };
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
