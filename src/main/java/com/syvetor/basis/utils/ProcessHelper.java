package com.syvetor.basis.utils;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

/** Per-process set-up: WebView data of other processes than the main one goes to its own directory. */
public final class ProcessHelper {
    private ProcessHelper() { }

    public static void setup(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(application.getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
