package com.telmeno.core.sensorsdata;

import android.os.Build;
import android.view.Surface;

/** Device facts of the statistics events. */
public class SensorsDataUtils {

    /** Maker and model of the device. */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The screen's width in its natural orientation, from the size in the given rotation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? height : width;
    }

    /** The screen's height in its natural orientation, from the size in the given rotation. */
    public static int getScreenHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? width : height;
    }
}
