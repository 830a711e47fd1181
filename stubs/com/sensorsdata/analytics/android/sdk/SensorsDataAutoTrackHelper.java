// Stand-in for the Sensors Analytics SDK (a commercial analytics service): click tracking is not sent anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
