package com.telmeno.core.base.services;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's services by their interface.
 */
public class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        return (T) SERVICES.get(serviceClass);
    }
}
