package com.syvetor.basis.utils;

import unnamed.ChannelManager;

/** The app's version code and channel, as the backend requests send them. */
public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public int getVersionCode() {
        return unnamed.DeviceInfo.getAppVersionCode(AppContext.getContext());
    }

    public String getChannel() {
        return ChannelManager.getChannel(AppContext.getContext());
    }
}
