package com.telmeno.core.standard;

import android.os.Build;

import com.telmeno.core.adcore.core.AdCore;

import unnamed.DeviceInfo;

/** The standard facts of this install: device, system and app version. */
public final class StandardInfo {
    private StandardInfo() { }

    public static String getInfo() {
        return Build.BRAND + " " + Build.MODEL + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT
                + ")\n" + DeviceInfo.getAppVersionName(AdCore.getContext());
    }
}
