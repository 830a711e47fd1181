package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/** The withdraw service of the backend: binding the account that takes the money, the withdraw options and records. */
public class WithdrawNetController extends BaseNetController {

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        return "withdraw";
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().url(buildUrl(path)).json(body).success(listener).fail(errorListener).method(1).build().request();
    }

    /** Binds the WeChat account of the authorization code. */
    public void bindWxAccount(String code, String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            post("bind", new JSONObject().put("type", 1).put("code", code).put("param", param), listener, errorListener);
        } catch (JSONException ignored) {
        }
    }

    /** Binds an account of the given type (1 WeChat, 2 Alipay). */
    public void bindAccount(int type, String accountId, String note, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            post("bind", new JSONObject().put("type", type).put("accountId", accountId).put("note", note), listener, errorListener);
        } catch (JSONException ignored) {
        }
    }

    /** The withdraw options of a coin code. */
    public void getWithdrawOptions(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            post("options", new JSONObject().put("code", code), listener, errorListener);
        } catch (JSONException ignored) {
        }
    }

    /** The user's withdraw records. */
    public void getWithdrawRecords(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            post("records", new JSONObject().put("code", code), listener, errorListener);
        } catch (JSONException ignored) {
        }
    }
}
