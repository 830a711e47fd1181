package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

/** Which log tags are switched off. */
public class LogConfigManager {
    private static final LogConfigManager INSTANCE = new LogConfigManager();
    private final Set<String> filteredTags = new HashSet<>();

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(String tag) {
        return filteredTags.contains(tag);
    }
}
