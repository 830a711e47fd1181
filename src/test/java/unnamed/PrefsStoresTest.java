/*
 * Checks round trips through the small preference-backed stores and the LocalStateManager
 * counters. Each value is read back through a fresh store instance, so the assertions rely on what
 * was persisted rather than on object state. The last test checks that a cleared JsonCache answers
 * with the id from the JSON instead of an older saved value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoresTest {

    @Test
    public void storesRoundTrip() throws Exception {
        PreferencesStore store = new PreferencesStore(RuntimeEnvironment.getApplication(), "test");
        store.putString("k", "v");
        assertEquals("v", store.getString("k"));
        // A key that was never set reads as the empty string, not null.
        assertEquals("", store.getString("missing"));

        // Before anything is saved, the JSON store returns an object with no keys.
        assertEquals(0, new JsonStore().getValue().length());
        new BooleanStore().setValue(true);
        new StringStore().setValue("text");
        new JsonStore().setValue(new JSONObject().put("a", 1));
        assertTrue(new BooleanStore().getValue());
        assertEquals("text", new StringStore().getValue());
        assertEquals(1, new JsonStore().getValue().getInt("a"));

        new ExpiringTimestamp().setLastTimestamp(1234L);
        assertEquals(1234L, new ExpiringTimestamp().getLastTimestamp());

        // Today has not been recorded yet, so the check is false; after recordToday the same check
        // turns true.
        assertFalse(DailyPrefs.isToday());
        DailyPrefs.recordToday();
        assertTrue(DailyPrefs.isToday());

        assertTrue(FlagPrefs.getInstance().setFlag(true));
        assertTrue(FlagPrefs.getInstance().isFlagSet());
    }

    @Test
    public void localStateCounters() {
        LocalStateManager state = LocalStateManager.getInstance();
        // The counters are shared preference state across tests, so they are reset first.
        state.resetCounters();
        state.bumpDailyCount();
        state.bumpDailyCount();
        assertEquals(2, state.getCount());
        assertTrue(state.isTimestampSet());
        state.addToTotal(5);
        // Totals accumulate: adding 5 and then 3 returns 8.
        assertEquals(8, state.addToTotal(3));
        state.addDailyCount(2);
        // The daily count starts at 2 from the two bumps above, so adding 3 gives 5.
        assertEquals(5, state.addDailyCount(3));
        // Writes a daily record tagged with yesterday's day of year and a count of 7. Adding 2
        // must then restart the count at 2 rather than give 9, because the day tag no longer
        // matches.
        int yesterday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR) - 1;
        new PreferencesStore(AdCore.getContext(), "").putString("daily", yesterday + "_7");
        assertEquals(2, state.addDailyCount(2));
        // After saveRecord, the second cached string reads back the token, and the state counts as
        // ready until clearAll.
        state.saveRecord("user", "token", "name", 1, true);
        assertEquals("token", state.getCachedString2());
        assertTrue(state.isReady());
        state.clearAll();
        assertFalse(state.isReady());
    }

    @Test
    public void clearedJsonCacheDoesNotAnswerWithTheOlderPrefsValue() throws Exception {
        // the cache reads the id (and its default) under the code's own key
        JSONObject wallpaper = new JSONObject().put("", "w1");
        // Saves an older value in the shared Prefs under the JSON's id.
        com.syvetor.basis.utils.Prefs.getInstance(RuntimeEnvironment.getApplication()).putString("w1", "older").apply();
        assertEquals("older", JsonCache.readCached(wallpaper));
        JsonCache.clearCached(wallpaper);
        // After clearing, the read falls back to the id from the JSON, 'w1', and no longer returns
        // the older Prefs value.
        assertEquals("w1", JsonCache.readCached(wallpaper));
    }
}
