package com.syvetor.basis.utils;

/** The app's fixed choices: whether the permission screen also asks for the phone state (IMEI) below Android 10. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean needImeiPermission() {
        return false;
    }
}
