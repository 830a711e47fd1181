package com.telmeno.core.base.log;

/**
 * Which log tags are kept quiet. No tag is filtered until a log setting names some.
 */
public class LogConfigManager {

    private static final LogConfigManager INSTANCE = new LogConfigManager();

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(String tag) {
        return false;
    }
}
