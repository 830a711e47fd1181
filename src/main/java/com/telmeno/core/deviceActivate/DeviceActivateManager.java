package com.telmeno.core.deviceActivate;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.basis.utils.PreferenceStore;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONObject;

import unnamed.PrejudgeNatureListener;

/** Holds the device's activation answer; null until the backend has given one. */
public final class DeviceActivateManager {
    /** The backend's activation path and the path of the trackers' values (the lost paths, named here). */
    static final String ACTIVATE_PATH = "/api/device/activate";
    static final String TRACKER_PATH = "/api/device/tracker";
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private volatile DeviceActivateBean activateBean;

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public DeviceActivateBean getActivateBean() {
        return activateBean;
    }

    /**
     * Activates the device with the backend (the SDK's common params), at the SDK's start: keeps the answer, sets the
     * activated flag, and lets the app's prejudge listener decide whether the install came by a natural channel.
     */
    public void activate(Context context) {
        post(context, ACTIVATE_PATH, AdCore.getParams().getCommonParams(), response -> {
            JSONObject data = response.optJSONObject("data");
            if (data == null) {
                return;
            }
            DeviceActivateBean bean = new DeviceActivateBean();
            bean.isNatureChannel = data.optBoolean("isNatureChannel");
            bean.activityChannel = data.optString("activityChannel");
            bean.winningIdea = data.optString("winningIdea");
            activateBean = bean;
            PreferenceStore.getInstance(context).putBoolean(DeviceActivateState.KEY_ACTIVATED, true);
            PrejudgeNatureListener listener = AdCore.getParams().getPrejudgeNatureListener();
            if (listener != null) {
                listener.prejudge(new PrejudgeNatureBean(bean.isNatureChannel), isNature -> bean.isNatureChannel = isNature);
            }
        });
    }

    static void post(Context context, String path, JSONObject params, Response.Listener<JSONObject> listener) {
        NetRequest.builder(context).url(AppIdentity.buildUrl(AppIdentity.getHost(), "", path)).json(params)
                .method(Request.Method.POST).success(listener).build().request();
    }
}
