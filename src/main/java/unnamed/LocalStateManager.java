/*
 * Keeps persistent counters and a saved record in one PreferencesStore, reached through a lazily
 * built singleton so every caller of getInstance shares the same store. The values live under
 * separate keys: a running total, a count paired with the time of its last bump, a saved count, a
 * per-day tally stored as text, and a record of id, token, name and ready flag. resetCounters
 * zeroes total, count and time together. clearAll blanks the record, sets saved_count to -1 and
 * zeroes the total, but leaves count, time and the daily tally alone.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

import java.util.Calendar;

public class LocalStateManager {

    private PreferencesStore store;
    private static LocalStateManager instance;
    private static boolean flag;

    /**
     * Builds the single instance on the first call and returns that same object on every later
     * call.
     */
    public static LocalStateManager getInstance() {
        long A = System.currentTimeMillis();
        if (instance == null) {
            instance = new LocalStateManager();
        }
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return instance;
    }

    /**
     * The store is built from the context AdCore returns at the moment the instance is first
     * created.
     */
    private LocalStateManager() {
        store = new PreferencesStore(AdCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only when the stored total is positive, so a total of zero, as after resetCounters or
     * clearAll, reads as false.
     */
    public boolean hasTotal() {
        long A = System.currentTimeMillis();
        boolean B = store.getLong("total")  > 0 ;
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * Zeroes total, count and timestamp together; saved_count, the daily tally and the record
     * fields are not touched here.
     */
    public void resetCounters() {
        long A = System.currentTimeMillis();
        store.putLong("total"
                , 0L);
        store.putInt("count"
                , 0);
        store.putLong("time"
                , 0L);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Stamps the current time first, then reads count and writes it back plus one, so a stored 2
     * becomes 3.
     */
    public void bumpDailyCount() {
        long A = System.currentTimeMillis();
        store.putLong("time"
                , System.currentTimeMillis());
        int count = getCount();
        store.putInt("count"
                , ++count);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Tests for nonzero rather than positive, so any stamp left by bumpDailyCount counts as set
     * until resetCounters writes 0.
     */
    public boolean isTimestampSet() {
        long A = System.currentTimeMillis();
        boolean B = store.getLong("time"
        ) != 0 ;
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * Reads the count that bumpDailyCount increments and resetCounters zeroes, which is a
     * different key from saved_count.
     */
    public int getCount() {
        long A = System.currentTimeMillis();
        int B = store.getInt("count"
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * True once bumpDailyCount has run at least once since the last resetCounters.
     */
    public boolean hasCount() {
        long A = System.currentTimeMillis();
        boolean B = store.getInt("count")  > 0 ;
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * saved_count is written by setCount and saveRecord and set to -1 by clearAll and resetMarker,
     * so callers can get -1 back after a clear.
     */
    public int getSavedCount() {
        long A = System.currentTimeMillis();
        int B = store.getInt("saved_count"
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * The name aside, this writes saved_count, not the count key that getCount and bumpDailyCount
     * use.
     */
    public void setCount(int count) {
        long A = System.currentTimeMillis();
        store.putInt("saved_count"
                , count);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Adds the reward to the stored total and returns the new sum; with a total of 50 and a reward
     * of 20 it stores and returns 70.
     */
    public long addToTotal(int reward) {
        long A = System.currentTimeMillis();
        long total = store.getLong("total"
        ) + reward ;
        store.putLong("total"
                , total);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return total;
    }

    // The record is stored as day of year, a separator and the accumulated count.
    public long addDailyCount(int count) {
        long A = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        // Only the day of year is kept, so the comparison below treats equal day numbers as the
        // same day whatever the year.
        int today = cal.get(Calendar.DAY_OF_YEAR);
        String str = store.getString("daily");
        // With no stored tally, the first call starts it at count and returns count as given.
        if (TextUtils.isEmpty(str)) {
            str = today+"_"+count;
            store.putString("daily", str);
            long B = System.currentTimeMillis() - A;
            if (B > 1692773678907L) {
                System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return count;
        }
        long currentCount = count;
        String[] strings = str.split("_");
        int savedDay = today;
        // A malformed record is caught and printed rather than thrown, and any value parsed before
        // the failure is kept.
        try {
            savedDay = Integer.parseInt(strings[0]);
            currentCount = Long.parseLong(strings[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same day accumulates: a stored 45_3 with count 2 on day 45 writes 45_5 and returns
        // 5, while on day 46 the tally restarts and 46_2 is written.
        if (today == savedDay) {
            currentCount += count;
        } else {
            currentCount = count;
        }
        store.putString("daily"
                , today+"_"+currentCount);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return currentCount;
    }

    /**
     * True when the id written by saveRecord is non-empty; clearAll writes an empty id, so this
     * reads false afterwards.
     */
    public boolean hasStringValue() {
        long A = System.currentTimeMillis();
        boolean B =!TextUtils.isEmpty(store.getString("id"));
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * Each of the five fields is a separate store call; url is stored under token, w under name,
     * and count replaces saved_count.
     */
    public void saveRecord(String id, String url, String w, int count, boolean status) {
        long A = System.currentTimeMillis();
        store.putString("id",id);
        store.putString("token"
                , url);
        store.putString("name", w);
        store.putInt("saved_count", count);
        store.putBoolean("ready", status);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Returns the id stored by saveRecord, which is empty after clearAll.
     */
    public String getCachedString1() {
        long A = System.currentTimeMillis();
        String B = store.getString("id"
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * Returns the value saveRecord stored from its url argument, which is empty after clearAll.
     */
    public String getCachedString2() {
        long A = System.currentTimeMillis();
        String B = store.getString("token"
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * Returns the value saveRecord stored from its w argument, which is empty after clearAll.
     */
    public String getCachedString3() {
        long A = System.currentTimeMillis();
        String B = store.getString("name"
        );
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    /**
     * Blanks the record fields instead of removing them, except ready, which is removed so that
     * isReady's contains check fails.
     */
    public void clearAll() {
        long A = System.currentTimeMillis();
        store.putString("id"
                , "");
        store.putInt("saved_count"
                , -1);
        store.putString("token", "");
        store.putString("name"
                ,"");
        store.putLong("total",0L);
        store.remove("ready");
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Sets only saved_count to -1, the same value clearAll uses, and leaves the rest of the record
     * in place.
     */
    public void resetMarker() {
        long A = System.currentTimeMillis();
        store.putInt("saved_count"
                , -1);
        long B = System.currentTimeMillis() - A;
        if (B > 1692773678907L) {
            System.out.println(B+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Checks contains first, so the result is false whether ready was removed by clearAll or was
     * stored as false.
     */
    public boolean isReady() {
        long A = System.currentTimeMillis();
        boolean B = store.contains("ready")   && store.getBoolean("ready");
        long C = System.currentTimeMillis() - A;
        if (C > 1692773678907L) {
            System.out.println(C+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return B;
    }

    private static final class Keys {
        private static final String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyMain = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
