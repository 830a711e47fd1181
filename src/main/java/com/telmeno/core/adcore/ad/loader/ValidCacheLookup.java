/*
 * Keeps every valid cache put into it in one shared list and finds them by position id and ad
 * source; each put is also announced to CacheListenerRegistry's listeners.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.ArrayList;
import java.util.List;

/** The valid caches of loaded ads; a put tells the listeners of CacheListenerRegistry. */
public final class ValidCacheLookup {
    private static final List<ValidCache> CACHES = new ArrayList<>();

    private ValidCacheLookup() {
    }

    /**
     * Listeners are told only after the lock is released, so a slow listener does not hold other
     * threads' puts and lookups.
     */
    public static void put(ValidCache validCache) {
        synchronized (CACHES) {
            CACHES.add(validCache);
        }
        CacheListenerRegistry.getInstance().onCacheAdded(validCache);
    }

    /**
     * Returns a new list on each call, empty when nothing matches, so the caller can change it
     * without touching the stored caches. Entries stay stored; nothing in this class removes them.
     */
    public static List<ValidCache> getValidCaches(String pid, int adSource) {
        List<ValidCache> found = new ArrayList<>();
        synchronized (CACHES) {
            for (ValidCache validCache : CACHES) {
                if (validCache.getPositionId().equals(pid) && validCache.getAdSource() == adSource) {
                    found.add(validCache);
                }
            }
        }
        return found;
    }
}
