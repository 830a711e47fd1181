package com.telmeno.core.support.api;

import android.app.Activity;

/** What the support module knows of the app's screen. */
public interface SupportState {
    Activity getCurrentActivity();

    void setForeground(boolean foreground);
}
