/*
 * Replaces the default uncaught-exception handler with one that, on a crash, posts a notification
 * on the "crash" channel whose tap opens CrashReportDialog with the stack trace as an extra, then
 * passes the exception on to the handler installed before it. The previous handler is captured
 * when the instance is built, so a later install wraps the earlier one.
 */
package com.syvetor.basis.crashreport;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syvetor.basis.R;
import com.syvetor.vipgift.StringDecoder;

import unnamed.NotificationChannelInfo;
import unnamed.NotificationHelper;

/**
 * The app's uncaught-exception handler, installed at start: posts notification 1008 whose tap opens
 * {@link CrashReportDialog} with the crash's text (under the dialog's own extra key), then hands on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    /**
     * Read at construction, before install swaps the default, so this holds whatever handler was
     * active until then, or null if none was set.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    private CrashHandler(Context context) {
        // The application context keeps the process-wide handler from holding an activity alive.
        this.context = context.getApplicationContext();
    }

    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            Intent dialog = new Intent(context, CrashReportDialog.class)
                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Log.getStackTraceString(e));
            NotificationChannelInfo channel = new NotificationChannelInfo();
            channel.channelId = "crash";
            channel.channelName = "Crash reports";
            // Request code 1008 with FLAG_UPDATE_CURRENT replaces the extras of an earlier pending
            // intent with the same code, so a tap shows the latest crash.
            NotificationHelper.getInstance(context).showNotification(context, channel, 1008,
                    PendingIntent.getActivity(context, 1008, dialog, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT),
                    context.getString(R.string.app_name), e.toString(), null, null, 0, null, "");
        } finally {
            // In finally, so the previous handler still runs when building or posting the
            // notification throws.
            if (previous != null) previous.uncaughtException(thread, e);
        }
    }
}
