/*
 * Checks that a ValidCache put through ValidCacheLookup is found by the manager only under its own
 * two constructor values, and that a registered listener hears of each put until it is removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.cache.ValidCache;
import com.telmeno.core.adcore.ad.loader.ValidCacheLookup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ValidCacheManagerTest {

    @Test
    public void aValidCacheAnswersALookupForItsPositionAndSourceAfterAPut() {
        List<ValidCache> told = new ArrayList<>();
        CacheListener<ValidCache> listener = told::add;
        // The manager is a singleton shared across tests, so the listener is removed again below
        // to stop it hearing later puts.
        ValidCacheManager.getInstance().addCache(listener);
        ValidCache validCache = new ValidCache("position-cache", 3, null);
        ValidCacheLookup.put(validCache);

        assertSame(validCache, ValidCacheManager.getInstance().getValidCaches("position-cache", 3).get(0));
        assertTrue(ValidCacheManager.getInstance().getValidCaches("position-cache", 4).isEmpty());
        assertTrue(ValidCacheManager.getInstance().getValidCaches("other-position", 3).isEmpty());
        assertEquals(1, told.size());
        assertTrue(ValidCacheManager.getInstance().removeCache(listener));
        // After removal, a second put must leave the count at one.
        ValidCacheLookup.put(new ValidCache("position-cache", 3, null));
        assertEquals(1, told.size());
    }
}
