package com.telmeno.core.deviceActivate;

import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONException;

import unnamed.LogUtils2;

/**
 * Where the ad trackers report their values for the device's activation (show counts, eCPM, ARPU), by tracker id:
 * each is sent to the backend with the SDK's common params.
 */
public class DeviceTrackerReporter {
    private static final DeviceTrackerReporter INSTANCE = new DeviceTrackerReporter();

    public static DeviceTrackerReporter getInstance() {
        return INSTANCE;
    }

    public void report(int trackerId, String value) {
        LogUtils2.info("DeviceActivate", "tracker " + trackerId + ": " + value);
        try {
            DeviceActivateManager.post(AdCore.getContext(), DeviceActivateManager.TRACKER_PATH,
                    AdCore.getParams().getCommonParams().put("trackerId", trackerId).put("value", value), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
