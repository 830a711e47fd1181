/*
 * Static accessors over one private SharedPreferences file, fetched through AdCore's context on
 * every call. saveContent writes the content and the current time in one edit, so the timestamp
 * marks the last save. Reads return "" or 0 when nothing was stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdCore;

/** The cached TongDun device id, when it was saved, and the wait for the SDK's answer (ms). */
public final class PrefsStore {
    private static final String NAME = "device_id_cache";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_LAST_COUNT = "last_count";

    private PrefsStore() { }

    private static SharedPreferences prefs() {
        return AdCore.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveContent(String content) {
        // apply commits both values as a single edit and does not block the caller while the write
        // goes to disk.
        prefs().edit().putString(KEY_CONTENT, content).putLong(KEY_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    public static String getContent() {
        return prefs().getString(KEY_CONTENT, "");
    }

    public static long getTimestamp() {
        return prefs().getLong(KEY_TIMESTAMP, 0L);
    }

    public static void setLastCount(long count) {
        prefs().edit().putLong(KEY_LAST_COUNT, count).apply();
    }

    public static long getLastCount() {
        return prefs().getLong(KEY_LAST_COUNT, 0L);
    }
}
