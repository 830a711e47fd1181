/*
 * Keeps the logged-in user in memory and talks to the backend through the shared Volley queue.
 * loginByAdHead posts the common parameters to api/user/login and, on success, stores the userId
 * and the two bound flags from data; only after that do getWxUserInfo and the hasBind checks
 * return them. updateUserCdid sends a cdid together with that userId, or an empty one before
 * login. Nothing is saved, so a new process starts logged out.
 */
package com.telmeno.core.base.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.NetConfigHelper;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.RequestQueueManager;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PackageUtils;

/** The SDK's own IUserService: the WeChat user once logged in; the user's cdid goes to the backend. */
class UserService implements IUserService {
    private WxUserLoginResult wxUserInfo;

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return wxUserInfo;
    }

    /** the user is attributed to its channel when the app is first installed */
    @Override
    public long getUserAttributionTime() {
        // Uses the app's first install time, as PackageUtils reports it, as the moment the user
        // was attributed to a channel.
        return PackageUtils.getFirstInstallTime(AdCore.getContext());
    }

    void setWxUserInfo(WxUserLoginResult userInfo) {
        wxUserInfo = userInfo;
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = NetConfigHelper.getCommonParams(AdCore.getContext());
        try {
            body.put("cdid", cdid);
            // Before login the userId is sent as an empty string rather than left out.
            body.put("userId", wxUserInfo == null ? "" : wxUserInfo.getUserId());
        } catch (JSONException e) {
            // If the parameters cannot take these fields, nothing is sent and neither listener is
            // called.
            return;
        }
        String url = NetConfigHelper.getHost(AdCore.getContext()) + "api/user/cdid";
        RequestQueueManager.getRequestQueue(AdCore.getContext())
                .add(new JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener));
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        JSONObject body = NetConfigHelper.getCommonParams(AdCore.getContext());
        // Yields host/api/user/login, with buildUrl keeping a single slash at each join.
        String url = com.telmeno.core.base.net.AppIdentity.buildUrl(com.telmeno.core.base.net.AppIdentity.getHost(), "api/user", "login");
        RequestQueueManager.getRequestQueue(AdCore.getContext()).add(new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            JSONObject data = response.optJSONObject("data");
            String userId = data == null ? null : data.optString("userId", null);
            // A reply without data, or without data.userId, is reported as a VolleyError, and the
            // stored user and flags stay as they were.
            if (userId == null) {
                if (errorListener != null) errorListener.onErrorResponse(new VolleyError("login failed"));
                return;
            }
            WxUserLoginResult user = new WxUserLoginResult();
            user.setUserId(userId);
            aliBound = data != null && data.optBoolean("aliBound");
            wxBound = data != null && data.optBoolean("wxBound");
            setWxUserInfo(user);
            if (listener != null) listener.onResponse(user);
        }, errorListener));
    }

    private boolean aliBound;
    private boolean wxBound;

    @Override
    public boolean hasBindWxInfo() {
        return wxBound;
    }

    @Override
    public boolean hasBindAliInfo() {
        return aliBound;
    }
}
