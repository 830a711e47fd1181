package com.telmeno.core.sensorsdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** JSON helpers of the statistics events. */
public class SensorsDataHelper {

    /** Copies every property of source into dest, replacing those of the same name. */
    public static void merge(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) return;
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                dest.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
