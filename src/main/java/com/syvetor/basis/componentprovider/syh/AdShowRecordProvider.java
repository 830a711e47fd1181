package com.syvetor.basis.componentprovider.syh;

/** Holds the latest {@link AdShowRecord} that the eCPM eligibility check reads. */
public final class AdShowRecordProvider {
    private static volatile AdShowRecord latest;

    private AdShowRecordProvider() {
    }

    public static AdShowRecord getLatest() {
        return latest;
    }

    public static void setLatest(AdShowRecord record) {
        latest = record;
    }
}
