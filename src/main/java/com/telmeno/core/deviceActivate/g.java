package com.telmeno.core.deviceActivate;

import com.syvetor.basis.utils.PreferenceStore;

/** The device's activation state with the SDK's backend. */
public final class g {
    static final String KEY_ACTIVATED = "device_activated";
    private static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    /** Whether the backend has activated this device. */
    public boolean c() {
        return PreferenceStore.getInstance().getBoolean(KEY_ACTIVATED, false);
    }
}
