/*
 * Saves the current time in private shared preferences and later reports whether that saved time
 * falls on today's calendar day. recordToday writes the timestamp and isToday reads it back. Both
 * methods fetch the application from AdCore. When it is null, recording does nothing and the check
 * returns false.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCore;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;

public class DailyPrefs {
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LAST_SHOWN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static void recordToday() {
        if (AdCore.getApplication() != null) {
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();
            SharedPreferences prefs = AdCore.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // 使用 apply 异步保存数据
            prefs.edit().putLong(LAST_SHOWN_KEY, currentTime).apply();
        }
    }
    public static boolean isToday() {
        Application application = AdCore.getApplication();
        if (application != null){
            SharedPreferences prefs = AdCore.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // Zero is both the default for a missing key and the sentinel for "never recorded", so
            // a stored 0 reads as no record.
            long lastShown = prefs.getLong(LAST_SHOWN_KEY, 0);
            if (lastShown == 0) {
                // 如果从未记录过，默认返回 false
                return false;
            }

            // 获取上次记录的日期
            Calendar lastShownCalendar = Calendar.getInstance();
            // Both calendars use the default time zone and locale, so the day boundary is local
            // midnight.
            lastShownCalendar.setTimeInMillis(lastShown);

            // The code compares YEAR plus DAY_OF_YEAR rather than elapsed millis, so 23:59 and
            // 00:01 the next morning count as different days even though they are two minutes
            // apart.
            Calendar currentCalendar = Calendar.getInstance();

            // 比较上次记录的日期与当前日期是否为同一天
            return currentCalendar.get(Calendar.YEAR) == lastShownCalendar.get(Calendar.YEAR)
                    && currentCalendar.get(Calendar.DAY_OF_YEAR) == lastShownCalendar.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }
}
