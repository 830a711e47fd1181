/*
 * Gives one shared instance that reports the names of the registered ad networks.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.ad.source.AdSource;

import java.util.ArrayList;
import java.util.List;

/** The ad networks whose sources are registered. */
public final class AdSourceManager {
    private static final AdSourceManager INSTANCE = new AdSourceManager();

    public static AdSourceManager getInstance() {
        return INSTANCE;
    }

    public List<String> getAdSourceNames() {
        // A fresh copy on each call, so changing the returned list leaves AdSource's own
        // collection untouched.
        return new ArrayList<>(AdSource.getSourceTypes());
    }
}
