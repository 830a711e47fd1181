/*
 * Posts a device id as JSON to the black-pkg endpoint of the device-activate service and hands the
 * JSON answer or the error to the caller's listeners.
 */
package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the device's fingerprint to the backend's device-activation service, which checks it against its blocked list. */
public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        return "device-activate";
    }

    public void request(String deviceId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("deviceId", deviceId);
        } catch (JSONException e) {
            // If the id cannot be put, nothing is sent and neither listener is called.
            return;
        }
        requestBuilder().url(buildUrl("black-pkg")).json(params).method(Request.Method.POST)
                .success(listener).fail(errorListener).build().request();
    }
}
