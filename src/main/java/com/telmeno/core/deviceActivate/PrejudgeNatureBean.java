package com.telmeno.core.deviceActivate;

/** The SDK's first guess whether the install came from a natural (unpaid) channel. */
public class PrejudgeNatureBean {
    public boolean isNatureChannel;

    public PrejudgeNatureBean(boolean isNatureChannel) {
        this.isNatureChannel = isNatureChannel;
    }
}
