package com.telmeno.core.support.api;

/** What the app does when a tourist's time is up. */
public interface SupportCallback {
    void onTouristTimeoutAndExitApp();
}
