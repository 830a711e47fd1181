package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the SensorsData analytics SDK (an analytics service): plain, no network. It keeps the super
 * properties, the user's id and the tracked events in memory and writes each event to the log.
 */
public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private String serverUrl;
    private String distinctId;
    private boolean dataCollectEnabled;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.serverUrl = options.serverUrl;
    }

    public void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties);
    }

    public void profileSet(JSONObject properties) {
        merge(properties, profile);
    }

    public void identify(String id) {
        distinctId = id;
    }

    /**
     * Null until identify() in this stub; SensorsData falls back to an anonymous id it generates.
     */
    public String getDistinctId() {
        return distinctId;
    }

    public void enableDataCollect() {
        dataCollectEnabled = true;
    }

    /**
     * Unlike SensorsData, this stub adds none of its preset properties, such as $time or $os.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            JSONObject all = new JSONObject();
            merge(superProperties, all);
            merge(properties, all);
            event.put("properties", all);
        } catch (JSONException e) {
            return;
        }
        events.add(event);
        Log.d(TAG, (dataCollectEnabled ? "" : "(collect off) ") + serverUrl + " " + event);
    }

    public synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    private static void merge(JSONObject from, JSONObject to) {
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
