package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Stand-in for SensorsData's push hooks (see SensorsDataAPI): its build plugin puts these calls beside the code's
 * own notification and broadcast calls; each tracks the event and does nothing else.
 */
public class PushAutoTrackHelper {

    public static void onNotify(Object manager, int id, Notification notification) {
        onNotify(manager, null, id, notification);
    }

    public static void onNotify(Object manager, String tag, int id, Notification notification) {
        track("NotificationShow", String.valueOf(id));
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        track("BroadcastReceived", intent == null ? "" : String.valueOf(intent.getAction()));
    }

    public static void onNewIntent(Object activity, Intent intent) {
        track("NewIntent", intent == null ? "" : String.valueOf(intent.getAction()));
    }

    /**
     * Both broadcast hooks are empty in this stub and record nothing, whereas SensorsData's hooks
     * keep the intent so that a later notification click can be tracked.
     */
    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }

    private static void track(String event, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
