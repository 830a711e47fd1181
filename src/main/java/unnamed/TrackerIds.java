/*
 * Shared integer IDs; the tracker IDs label values sent for reporting.
 */
package unnamed;

public interface TrackerIds {

    int SLOT_ID_6 = 6;
    int SLOT_ID_7 = 7;
    int SLOT_ID_5 = 5;
    int SLOT_ID_10 = 10;

    int REVENUE_TRACKER_ID = 10029;

    int SHOW_COUNTER_ID = 10030;
}
