package com.telmeno.core.statistics;

/**
 * A value the app's pages hand in to go with the statistics that follow.
 */
public class StatisticsHelper {
    private static volatile String value;

    public static String getValue() {
        return value;
    }

    public static void setValue(String newValue) {
        value = newValue;
    }
}
