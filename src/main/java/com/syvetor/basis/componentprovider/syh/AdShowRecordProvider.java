package com.syvetor.basis.componentprovider.syh;

/** Holds the latest {@link AdShowRecord} that the eCPM eligibility check reads. */
public final class AdShowRecordProvider {
    private static volatile AdShowRecord latest;

    private AdShowRecordProvider() {
    }

    public static AdShowRecord getLatest() {
        return latest;
    }

    /** a shown ad: one show more, its eCPM last in the history */
    public static synchronized void record(double ecpm) {
        AdShowRecord record = new AdShowRecord();
        record.videoTimes = latest == null ? 1 : latest.videoTimes + 1;
        record.ecpmHistory = (latest == null ? "" : latest.ecpmHistory + ",") + ecpm;
        latest = record;
    }
}
