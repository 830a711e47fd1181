package com.syvetor.basis.utils;

import unnamed.RevenueTracker;

public class StatUtils {
    /** how many ads were shown today (the daily revenue tracker counts them) */
    public static long getTodayAdShowCount() {
        return RevenueTracker.getInstance().getTodayAdShowCount();
    }
}
