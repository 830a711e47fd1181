package com.telmeno.core.sensorsdata;

import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;

import unnamed.StatsRequest;

/** Posts an analytics event of the app (its first open, FirstOpenReporter) to the backend's statistics service. */
public class SensorsDataRequest extends StatsRequest {

    private static SensorsDataRequest instance;

    private SensorsDataRequest() {
        super(AdCore.getContext());
    }

    public static synchronized SensorsDataRequest getInstance() {
        if (instance == null) instance = new SensorsDataRequest();
        return instance;
    }

    public void postEvent(JSONObject event, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson(event, listener, errorListener);
    }
}
