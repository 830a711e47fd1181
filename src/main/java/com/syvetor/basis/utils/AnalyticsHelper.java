/*
 * Wraps SensorsData. setup starts the SDK against the server URL of the analytics.server setting.
 * attachProperties sends properties either as super properties, which go with every later event,
 * or onto the user profile.
 */
package com.syvetor.basis.utils;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import unnamed.ConfigProvider;

/** Starts SensorsData and adds properties to every event it sends. */
public final class AnalyticsHelper {
    private AnalyticsHelper() { }

    public static void setup(Application application) {
        SensorsDataAPI.startWithConfigOptions(application,
                new SAConfigOptions(ConfigProvider.getInstance().getConfig().text("analytics.server")));
    }

    public static void attachProperties(JSONObject properties, boolean superProperties) {
        if (superProperties) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } else {
            // With superProperties false the values are set on the user profile instead of on
            // events.
            SensorsDataAPI.sharedInstance().profileSet(properties);
        }
    }
}
