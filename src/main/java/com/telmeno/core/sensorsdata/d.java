package com.telmeno.core.sensorsdata;

import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;

import unnamed.StatsRequest;

/** Posts an analytics event of the app (its first open, FirstOpenReporter) to the backend's statistics service. */
public class d extends StatsRequest {

    private static d instance;

    private d() {
        super(AdCore.getContext());
    }

    public static synchronized d a() {
        if (instance == null) instance = new d();
        return instance;
    }

    public void a(JSONObject event, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson(event, listener, errorListener);
    }
}
