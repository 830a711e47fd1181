package com.telmeno.core.base.utils;

import java.util.UUID;

/** Ids of events and requests. */
public class IdUtils {
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
