package com.telmeno.core.deviceActivate;

/** The backend's answer to the device's activation: whether it came by a natural channel, and from which campaign. */
public class DeviceActivateBean {
    public boolean isNatureChannel;
    public String activityChannel;
    public String winningIdea;
}
