package com.telmeno.core.deviceActivate;

/** Holds the device's activation answer; null until the backend has given one. */
public final class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private volatile DeviceActivateBean activateBean;

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public DeviceActivateBean getActivateBean() {
        return activateBean;
    }
}
