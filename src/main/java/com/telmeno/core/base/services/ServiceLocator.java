package com.telmeno.core.base.services;

import android.app.Application;

import com.telmeno.core.adcore.core.AdCore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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

                @Override
                public boolean isDisableAndroidId() {
                    return false;
                }

                @Override
                public List<String> getFilterUploadEventList() {
                    return Collections.emptyList();
                }

                @Override
                public boolean isDebug() {
                    return AdCore.isDebug();
                }

                @Override
                public String getPrdId() {
                    return AdCore.getProductId();
                }

                @Override
                public boolean isOnlyPreInit() {
                    return false;
                }
            };
            SERVICES.put(type, service);
        }
        if (service == null && type == IUserService.class) {
            // Nobody has signed in on this stand-in start: the user is unknown.
            service = (IUserService) () -> null;
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
