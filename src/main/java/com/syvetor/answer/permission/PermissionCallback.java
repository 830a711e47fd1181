package com.syvetor.answer.permission;

/** What a main-page plug-in tells its host about the permission check: the screen is asked for, or all is granted. */
public interface PermissionCallback {
    void onRequest();

    void onGranted();
}
