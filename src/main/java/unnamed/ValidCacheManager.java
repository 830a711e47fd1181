/*
 * Single shared entry point for ad cache work. getValidCaches delegates the lookup by position id
 * and ad source to ValidCacheLookup. addCache and removeCache register and unregister listeners on
 * the shared CacheListenerRegistry, so listener state lives in the registry rather than in this
 * object.
 */
package unnamed;

import com.telmeno.core.adcore.ad.cache.ValidCache;
import com.telmeno.core.adcore.ad.loader.CacheListenerRegistry;
import com.telmeno.core.adcore.ad.loader.ValidCacheLookup;

import java.util.ArrayList;
import java.util.List;

public class ValidCacheManager {

    private final List<CacheListener<ValidCache>> cache = new ArrayList<>();

    /**
     * Uses a holder class. INSTANCE is created when SingletonHolder is first initialized, on the
     * first call here, and JVM class initialization ensures only one instance is built even across
     * threads.
     */
    public static ValidCacheManager getInstance() {
        long startSub = System.currentTimeMillis();
        ValidCacheManager manager = SingletonHolder.INSTANCE;
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678633L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;

    }

    /**
     * Returns whatever ValidCacheLookup gives back, with no filtering or copying here.
     */
    public List<ValidCache> getValidCaches(String pid, int adSource) {
        long startSub = System.currentTimeMillis();
        List<ValidCache> validCaches = ValidCacheLookup.getValidCaches(pid, adSource);
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678633L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return validCaches;
    }

    /**
     * Adds the listener to the shared registry.
     */
    public void addCache(CacheListener<ValidCache> ca) {
        long startSub = System.currentTimeMillis();
        CacheListenerRegistry.getInstance().addListener(ca);
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678633L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes through the registry's boolean result for the removal.
     */
    public boolean removeCache(CacheListener<ValidCache> ca) {
        long startSub = System.currentTimeMillis();
        boolean remove = CacheListenerRegistry.getInstance().removeListener(ca);
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678633L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remove;
    }

    /**
     * Initialized only when getInstance first reads INSTANCE.
     */
    private final static class SingletonHolder {
        private final static ValidCacheManager INSTANCE = new ValidCacheManager();
    }
}
