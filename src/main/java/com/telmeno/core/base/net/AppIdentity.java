package com.telmeno.core.base.net;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.syvetor.basis.net.NetConfigHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigProvider;

/** The SDK's backend host (the settings' default.host) and the identity header its requests carry. */
public class AppIdentity {

    public static final String HEADER = "phead";

    /** The backend host of the settings. */
    public static String getHost() {
        return ConfigProvider.getInstance().getConfig().text("default.host");
    }

    /** The base of the backend's paths: its host. */
    public static String getBaseUrl() {
        return getHost();
    }

    /** The id the backend knows this install by. */
    public static String getIdentity(Context context) {
        return NetConfigHelper.getAppId(context);
    }

    /** host + service + path, each joined by one slash. */
    public static String buildUrl(String host, String service, String path) {
        StringBuilder url = new StringBuilder(host.endsWith("/") ? host.substring(0, host.length() - 1) : host);
        for (String part : new String[]{service, path}) {
            if (part != null && !part.isEmpty()) url.append('/').append(part.startsWith("/") ? part.substring(1) : part);
        }
        return url.length() > host.length() - 1 ? url.toString() : url + "/";
    }

    /** Who is asking: package, version and time, sent as the JSON of the {@link #HEADER} header. */
    public static JSONObject buildHeader(Context context) {
        JSONObject header = new JSONObject();
        try {
            header.put("pkg", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.put("version", info.versionName);
            header.put("versionCode", info.versionCode);
        } catch (Exception ignored) {
        }
        return header;
    }

    /** A batch the backend did not take, as the store takes it back: its "list", each event whole, as JSON text, under "event". */
    public static JSONObject wrapEvent(JSONObject batch) {
        JSONObject envelope = new JSONObject();
        JSONArray events = new JSONArray();
        JSONArray list = batch.optJSONArray("list");
        try {
            for (int i = 0; list != null && i < list.length(); i++) {
                events.put(new JSONObject().put("event", list.getJSONObject(i).toString()));
            }
            envelope.put("list", events);
        } catch (JSONException ignored) {
        }
        return envelope;
    }
}
