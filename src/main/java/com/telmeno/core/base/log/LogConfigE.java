package com.telmeno.core.base.log;

/** The ad SDK's log channels; each is a log tag that can be switched on. */
public enum LogConfigE {
    USER_TAG, AD_LOAD, HIGH_ECPM, AD_SOURCE, NET_REQUEST, AD_STATIST_LOG, AD_STAT_UPLOAD_TAG, RECORD_AD_SHOW_COUNT,
    INNER_SENSORS_DATA, WIND_CONTROL, PUSH, BEHAVIOR, AD_LOADER_INTERCEPT, AD_CACHE_NOTIFY, AD_CACHE_POOL;

    /** The channel's name as the debug panel lists it. */
    public String getDesc() {
        return name();
    }

    /** The log tag of this channel. */
    public String getValue() {
        return name();
    }
}
