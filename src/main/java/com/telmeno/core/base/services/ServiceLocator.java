package com.telmeno.core.base.services;

import com.telmeno.core.support.SupportService;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's service locator. Nothing registers services (and ARouter finds no routes on this host), so it
 * creates the SDK's own implementation of each service interface once.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ServiceLocator() { }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            service = create(type);
            if (service != null) SERVICES.put(type, service);
        }
        return (T) service;
    }

    private static Object create(Class<?> type) {
        if (type == IModuleSceneAdService.class) return new ModuleSceneAdService();
        if (type == IUserService.class) return new UserService();
        if (type == ISdkConfigService.class) return new SdkConfigService();
        if (type == ISupportService.class) return new SupportService();
        return null;
    }
}
