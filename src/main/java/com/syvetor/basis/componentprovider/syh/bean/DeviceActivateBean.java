package com.syvetor.basis.componentprovider.syh.bean;

/** The device's activation as the debug page shows it: state (1 activated, 0 not), channel type, user name. */
public class DeviceActivateBean {
    private final int activateState;
    private final String channelType;
    private final String userName;

    public DeviceActivateBean(int activateState, String channelType, String userName) {
        this.activateState = activateState;
        this.channelType = channelType;
        this.userName = userName;
    }

    public int getActivateState() {
        return activateState;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getUserName() {
        return userName;
    }
}
