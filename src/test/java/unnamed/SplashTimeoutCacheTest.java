/*
 * Checks that SplashTimeoutCache picks the timeout of the current user's group and falls back to
 * five seconds when that group's entry sets none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SplashTimeoutCacheTest {

    @Test
    public void timeoutOfTheUsersGroupWithFiveSecondsWhenItHasNone() throws Exception {
        // userToken is private, so reflection sets it on the live params to choose the user's
        // group.
        Field token = SdkParams.class.getDeclaredField("userToken");
        token.setAccessible(true);
        token.set(AdCore.getParams(), "user3"); // last character '3': group 4
        SplashTimeoutCache cache = SplashTimeoutCache.getInstance();
        // Group 2 has a timeout of 9 but group 4 has none, so the user's group yields the default
        // of 5, and hasTimeout still reports true.
        cache.saveCachedJson("[{userGroup:2,timeout:9},{userGroup:4}]");
        assertEquals(5, cache.getTimeout());
        assertTrue(cache.hasTimeout());
    }
}
