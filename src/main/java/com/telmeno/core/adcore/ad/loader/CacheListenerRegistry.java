/*
 * A single shared list of cache listeners that ValidCacheLookup.put notifies; each added cache
 * goes to every listener registered at that moment, in registration order.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CacheListener;

/** The listeners told of each valid cache put into ValidCacheLookup. */
public final class CacheListenerRegistry {
    private static final CacheListenerRegistry INSTANCE = new CacheListenerRegistry();
    /**
     * Copy-on-write, so listeners can be added or removed during a notification; the running loop
     * keeps iterating its snapshot.
     */
    private final List<CacheListener<ValidCache>> listeners = new CopyOnWriteArrayList<>();

    public static CacheListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(CacheListener<ValidCache> listener) {
        listeners.add(listener);
    }

    public boolean removeListener(CacheListener<ValidCache> listener) {
        return listeners.remove(listener);
    }

    /**
     * Package-private: called by ValidCacheLookup.put after the cache is stored. An exception from
     * one listener stops the loop and reaches put's caller.
     */
    void onCacheAdded(ValidCache validCache) {
        for (CacheListener<ValidCache> listener : listeners) {
            listener.onCacheAdded(validCache);
        }
    }
}
