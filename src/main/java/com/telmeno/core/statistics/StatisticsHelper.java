package com.telmeno.core.statistics;

/** The value an H5 page hands over for the statistics that follow it. */
public final class StatisticsHelper {
    private static volatile String value;

    private StatisticsHelper() {
    }

    public static void setValue(String newValue) {
        value = newValue;
    }

    public static String getValue() {
        return value;
    }
}
