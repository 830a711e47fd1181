/*
 * Reads three keys of the config from ConfigProvider: a number, a flag parsed from text, and a
 * JSON object.
 */
package com.syvetor.basis.utils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigProvider;

/** The ad SDK's extra settings, from the app's settings file. */
public final class SdkConfigUtils {
    private SdkConfigUtils() { }

    public static int getConfigValue() {
        return ConfigProvider.getInstance().getConfig().number("sdk.config.value");
    }

    public static boolean isConfigEnabled() {
        // Boolean.parseBoolean gives false for any text other than true in any case, null
        // included.
        return Boolean.parseBoolean(ConfigProvider.getInstance().getConfig().text("sdk.config.enabled"));
    }

    public static JSONObject getConfigExtra() {
        try {
            // Text that cannot be parsed gives an empty object instead of an exception.
            return new JSONObject(ConfigProvider.getInstance().getConfig().text("sdk.config.extra", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
