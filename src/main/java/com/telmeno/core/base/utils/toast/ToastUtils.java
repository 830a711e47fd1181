/*
 * Shows toast text from any Context: show uses the short duration, and showToast picks long or
 * short. A toast needs a thread with a Looper.
 */
package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast from the SDK. */
public final class ToastUtils {
    private ToastUtils() { }

    public static void show(Context context, String text) {
        showToast(context, text, false);
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
