package com.telmeno.core.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's service locator: the service of each interface, or null where none is there. */
public class ServiceLocator {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
