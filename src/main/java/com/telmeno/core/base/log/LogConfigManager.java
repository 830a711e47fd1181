package com.telmeno.core.base.log;

import java.util.EnumSet;
import java.util.Set;

/** Which log channels are on: a tag of a channel that is off is filtered; other tags always pass. */
public final class LogConfigManager {
    private static final LogConfigManager INSTANCE = new LogConfigManager();
    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setEnabledConfigs(LogConfigE[] configs) {
        enabled.clear();
        if (configs != null) for (LogConfigE config : configs) enabled.add(config);
    }

    public synchronized boolean isFiltered(String tag) {
        for (LogConfigE config : LogConfigE.values()) {
            if (config.getValue().equals(tag)) return !enabled.contains(config);
        }
        return false;
    }
}
