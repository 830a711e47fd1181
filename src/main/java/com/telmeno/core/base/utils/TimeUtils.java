/*
 * Wall-clock milliseconds since the epoch; the value changes if the device clock is reset.
 */
package com.telmeno.core.base.utils;

/** The SDK's clock. */
public class TimeUtils {
    public static long now() {
        return System.currentTimeMillis();
    }
}
