/* Stand-in for the Sensors Analytics SDK (not served here): the click tracking call records nothing. */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
