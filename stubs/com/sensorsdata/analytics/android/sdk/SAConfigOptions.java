package com.sensorsdata.analytics.android.sdk;

/** Stand-in for SensorsData's start options (see SensorsDataAPI): the server URL events would go to. */
public class SAConfigOptions {
    final String serverUrl;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
