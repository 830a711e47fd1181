/*
 * Holds one switch per ad SDK log channel, each read through an is-getter; Java booleans default
 * to false, so a channel stays off unless set.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** Which ad SDK log channels the app switches on. */
public class LogConfigBean {
    /**
     * With no setters, channels are switched on by assigning these public fields, which the
     * getters return unchanged.
     */
    public boolean userTag, adStatUploadTag, adStatistLog, recordAdShowCount, adLoad, highEcpm, netRequest,
            innerSensorsData, windControl, behavior, adSource, push, adLoaderIntercept;

    public boolean isUserTag() { return userTag; }
    public boolean isAdStatUploadTag() { return adStatUploadTag; }
    public boolean isAdStatistLog() { return adStatistLog; }
    public boolean isRecordAdShowCount() { return recordAdShowCount; }
    public boolean isAdLoad() { return adLoad; }
    public boolean isHighEcpm() { return highEcpm; }
    public boolean isNetRequest() { return netRequest; }
    public boolean isInnerSensorsData() { return innerSensorsData; }
    public boolean isWindControl() { return windControl; }
    public boolean isBehavior() { return behavior; }
    public boolean isAdSource() { return adSource; }
    public boolean isPush() { return push; }
    public boolean isAdLoaderIntercept() { return adLoaderIntercept; }
}
