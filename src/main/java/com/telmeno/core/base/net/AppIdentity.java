package com.telmeno.core.base.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Properties;

/** The SDK's backend host (the settings' default.host) and the identity header its requests carry. */
public class AppIdentity {

    public static final String HEADER = "phead";
    private static Properties settings;

    /** The host of the settings; a system property of the same name, where set, takes its place. */
    public static String getHost() {
        return System.getProperty("default.host", setting("default.host"));
    }

    /** A value of the app's settings file. */
    public static synchronized String setting(String key) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = AppIdentity.class.getClassLoader().getResourceAsStream("app-settings.properties")) {
                if (in != null) settings.load(in);
            } catch (Exception ignored) {
            }
        }
        return settings.getProperty(key, "");
    }

    /** This device's identity: its Android id. */
    public static String getIdentity(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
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

    /** One statistics event as the backend takes it: the event under "event", with the time it was made. */
    public static JSONObject wrapEvent(JSONObject event) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("event", event);
            envelope.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return envelope;
    }
}
