package com.syvetor.basis.componentprovider.syh;

/** The user's latest ad show record: how many ads were shown (AdShowRecordProvider.record) and their eCPMs. */
public class AdShowRecord {
    public long videoTimes;
    /** eCPM values of the recent shows, oldest first, comma-separated. */
    public String ecpmHistory;

    @Override
    public String toString() {
        return "AdShowRecord{videoTimes=" + videoTimes + ", ecpmHistory='" + ecpmHistory + "'}";
    }
}
