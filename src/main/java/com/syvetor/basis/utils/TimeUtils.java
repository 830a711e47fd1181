package com.syvetor.basis.utils;

import java.util.Calendar;

public class TimeUtils {
    /** how many calendar days lie from the day of start to the day of end */
    public static long getDaysBetween(long start, long end) {
        return Math.round((startOfDay(end) - startOfDay(start)) / (double) (24 * 60 * 60 * 1000L));
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
