package com.syvetor.basis.crashreport;

import android.util.Log;

/** Writes crash-report errors to the system log. */
public class ErrorLogger {

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
