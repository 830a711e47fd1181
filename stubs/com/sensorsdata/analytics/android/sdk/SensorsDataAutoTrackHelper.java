/* Stand-in for SensorsData's click tracking hook (proprietary analytics, not served): a no-op. */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
