/*
 * Stores whether news is enabled under the news_enabled key in Prefs. It reads as true until first
 * set, and each change is written through Prefs.save.
 */
package com.syvetor.basis.utils;

/** App-wide user settings kept in the app's preferences. */
public final class AppSettings {
    private static final String KEY_NEWS_ENABLED = "news_enabled";
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public boolean isNewsEnabled() {
        return Prefs.getInstance(AppContext.getContext()).getBoolean(KEY_NEWS_ENABLED, true);
    }

    public void setNewsEnabled(boolean enabled) {
        Prefs.getInstance(AppContext.getContext()).putBoolean(KEY_NEWS_ENABLED, enabled).save();
    }
}
