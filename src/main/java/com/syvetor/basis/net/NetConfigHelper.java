package com.syvetor.basis.net;

import android.content.Context;
import android.provider.Settings;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ChannelManager;
import unnamed.ConfigProvider;

/** The app's backend host and the parameters every request carries. Hosts come from the settings file. */
public final class NetConfigHelper {
    static final String KEY_HOST = "net_host";

    private NetConfigHelper() { }

    /** The host in use: the one chosen with EnvironmentSwitcher, else the settings' default host. */
    public static String getHost(Context context) {
        return Prefs.getInstance(context).getString(KEY_HOST, AppConstants.DEFAULT_HOST);
    }

    public static String getHost(boolean current) {
        return current ? getHost(AppContext.getContext()) : AppConstants.DEFAULT_HOST;
    }

    public static boolean isTestEnvironment() {
        return isHost("host.test");
    }

    public static boolean isPreEnvironment() {
        return isHost("host.pre");
    }

    /** "test", "pre" or "dev" for those hosts of the settings, else "prod"; current: the host in use, else the default */
    public static String getEnvironmentName(boolean current) {
        String host = getHost(current);
        for (String name : new String[]{"test", "pre", "dev"}) {
            if (host.equals(ConfigProvider.getInstance().getConfig().text("host." + name))) {
                return name;
            }
        }
        return "prod";
    }

    public static String getEnvName() {
        return getEnvironmentName(true);
    }

    public static String getChannel(Context context) {
        return ChannelManager.getChannel(context);
    }

    /** Reads the channel again on its next use, after the debug menu has changed what it rests on. */
    public static void reload() {
        ChannelManager.channel = null;
    }

    private static boolean isHost(String settingKey) {
        String host = ConfigProvider.getInstance().getConfig().text(settingKey);
        return !host.isEmpty() && host.equals(getHost(AppContext.getContext()));
    }

    /** The id the backend and analytics know this install by. */
    public static String getAppId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The app's version code as text. */
    public static String getVersionCode(Context context) {
        return String.valueOf(unnamed.DeviceUtils.getVersionCode(context));
    }

    /** The URL of path on host. */
    public static String buildUrl(String path, String host, boolean debug) {
        return com.telmeno.core.base.net.AppIdentity.buildUrl(host, "", path);
    }

    /** The params every request of the app's own backend starts from. */
    public static JSONObject buildBaseParams(Context context) {
        return getCommonParams(context);
    }

    /** The body of a request: its params with their sign, the MD5 of their text. */
    public static JSONObject encodeParams(JSONObject params, boolean debug) throws JSONException {
        return params.put("sign", com.telmeno.core.encode.EncodeUtils.sign(params));
    }

    public static JSONObject getCommonParams(Context context) {
        return getCommonParams(context, false, false);
    }

    public static JSONObject getCommonParams(Context context, boolean encrypted, boolean natureChannel) {
        JSONObject params = new JSONObject();
        try {
            params.put("prdid", AppConstants.PRODUCT_CODE);
            params.put("channel", ChannelManager.getChannel(context));
            params.put("appid", getAppId(context));
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            params.put("encrypted", encrypted);
            params.put("nature", natureChannel);
        } catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return params;
    }
}
