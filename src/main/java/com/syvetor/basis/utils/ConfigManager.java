/*
 * Reads feature switches from the settings file on each call.
 */
package com.syvetor.basis.utils;

import unnamed.ConfigProvider;

/** Feature switches from the app's settings file. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isDownloadEnabled() {
        // parseBoolean enables download only for the text "true" in any letter case; a missing or
        // other value gives false.
        return Boolean.parseBoolean(ConfigProvider.getInstance().getConfig().text("download.enabled"));
    }
}
