package com.telmeno.core.deviceActivate;

import com.syvetor.basis.utils.PreferenceStore;

/** The device's activation state with the SDK's backend. */
public final class DeviceActivateState {
    static final String KEY_ACTIVATED = "device_activated";
    private static final DeviceActivateState INSTANCE = new DeviceActivateState();

    public static DeviceActivateState getInstance() {
        return INSTANCE;
    }

    /** Whether the backend has activated this device. */
    public boolean isActivated() {
        return PreferenceStore.getInstance().getBoolean(KEY_ACTIVATED, false);
    }
}
