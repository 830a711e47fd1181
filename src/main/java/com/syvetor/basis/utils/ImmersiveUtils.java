package com.syvetor.basis.utils;

import android.app.Activity;
import android.view.View;

/** Lays an activity's content out under the status bar. */
public final class ImmersiveUtils {

    private ImmersiveUtils() {
    }

    public static void apply(Activity activity) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
