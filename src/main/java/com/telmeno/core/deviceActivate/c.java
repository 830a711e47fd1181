package com.telmeno.core.deviceActivate;

import unnamed.LogUtils2;

/**
 * Where the ad trackers report their values for the device's activation (show counts, eCPM, ARPU), by tracker id.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public void a(int trackerId, String value) {
        LogUtils2.info("DeviceActivate", "tracker " + trackerId + ": " + value);
    }
}
