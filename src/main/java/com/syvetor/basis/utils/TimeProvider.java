/*
 * Single instance that gives the wall-clock time in milliseconds, so callers share one source of
 * time.
 */
package com.syvetor.basis.utils;

/** The app's clock. */
public final class TimeProvider {
    private static final TimeProvider INSTANCE = new TimeProvider();

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
