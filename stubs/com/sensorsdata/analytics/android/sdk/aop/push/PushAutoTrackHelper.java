/* Stand-in for SensorsData's push tracking hooks (proprietary analytics, not served): the hooks are no-ops. */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onNotify(Object manager, int id, Notification notification) {
    }

    public static void onNotify(Object manager, String tag, int id, Notification notification) {
    }
}
