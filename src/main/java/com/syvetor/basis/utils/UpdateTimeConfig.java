/*
 * Single instance that keeps one int under its key in Prefs. getTime gives 0 until setTime writes
 * a value, and setTime commits at once.
 */
package com.syvetor.basis.utils;

/** The config update time set on the debug page. */
public final class UpdateTimeConfig {
    private static final String KEY_TIME = "config_update_time";
    private static final UpdateTimeConfig INSTANCE = new UpdateTimeConfig();

    public static UpdateTimeConfig getInstance() {
        return INSTANCE;
    }

    public int getTime() {
        return Prefs.getInstance(AppContext.getContext()).getInt(KEY_TIME, 0);
    }

    public void setTime(int time) {
        Prefs.getInstance(AppContext.getContext()).putInt(KEY_TIME, time).save();
    }
}
