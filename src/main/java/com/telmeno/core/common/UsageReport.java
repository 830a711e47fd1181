package com.telmeno.core.common;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdStatisticsReporter;

/** Reports how long the app was used in its last session and how often it was opened today. */
public class UsageReport implements Runnable {

    private final long elapsedMillis;
    private final int usageCount;

    public UsageReport(long elapsedMillis, int usageCount) {
        this.elapsedMillis = elapsedMillis;
        this.usageCount = usageCount;
    }

    @Override
    public void run() {
        try {
            AdStatisticsReporter.report("usage", new JSONObject().put("duration", elapsedMillis).put("count", usageCount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
