/*
 * Tracks how often and how long one activity class is used, keeping a per-day start count in a
 * preferences store and sending periodic usage reports. Starts of the matching activity bump and
 * save the count in onActivityStarted. The first onPageEnter for that activity creates a repeating
 * timer whose ReportTask sends the time since startTime plus the count, then posts a tick to the
 * main thread that begins the next interval. onPageExit with no activities left sets resetPending
 * and fires the timer, so the tick after that report zeroes startTime and the next onPageEnter
 * opens a fresh session.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.common.UsageReport;

import java.util.Calendar;

public class ActivityUsageTracker {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String[] EXCLUDED_CLASS_NAMES = {};


    /**
     * Reports repeat every 3 minutes (180000 ms) after a first wait of 1 minute (60000 ms).
     */
    private static final int PERIOD_MS = 180000;
    private static final int DELAY_MS = 60000;
    /**
     * Starts of the target activity counted for the day held in lastDay.
     */
    private int usageCount;
    /**
     * Calendar.DAY_OF_YEAR value the count belongs to.
     */
    private int lastDay;
    /**
     * Zero means no interval is being timed; onPageEnter then starts one and updateStartTime
     * clears it after an exit report.
     */
    private long startTime = 0L;
    private long elapsedMillis = 0L;
    /**
     * Set by onPageExit just before firing the timer and read once by updateStartTime, which
     * clears it.
     */
    private boolean resetPending = false;
    private final String targetClassName;
    /**
     * Kept as one field so every report posts the same runnable back to the main thread.
     */
    private final Runnable tickTask = () -> ActivityUsageTracker.this.onTick();
    /**
     * Null until the first onPageEnter for the target activity; once set it is never cleared here,
     * so isTimerActive stays true from then on.
     */
    private RepeatingTask timer;
    private PreferencesStore store;

    public ActivityUsageTracker(String className) {
        this.targetClassName = className;
        loadState();
    }

    /**
     * Runs once from the constructor and opens the store that saveState later writes to.
     */
    private void loadState() {
        long start = System.currentTimeMillis();
        store = new PreferencesStore(AdCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        usageCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDay = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // the stored count only applies to the day it was saved on
        if (lastDay != day) {
            usageCount = 0;
            lastDay = day;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on each timer report. The count is rolled over first so that the saved value and the
     * queued UsageReport agree. For example, a report on day 101 with lastDay 100 saves and sends
     * a count of 1.
     */
    private void reportUsage() {
        long start = System.currentTimeMillis();
        elapsedMillis = getSessionMillis();
        updateDailyCount(false);
        saveState();
        CachedTaskExecutor.execute(new UsageReport(elapsedMillis, usageCount));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveState() {
        long start = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), usageCount);
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDay);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches by substring of the simple class name, so an entry matches any class whose name
     * contains it; the first hit returns true.
     */
    private boolean isExcluded(String className) {
        long start = System.currentTimeMillis();
        for (String excluded : EXCLUDED_CLASS_NAMES) {
            if (className.contains(excluded)) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1692773678441L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Only starts of the exact target class count; each one is saved at once so the count survives
     * a restart.
     */
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        if (!matchesTarget(activity)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1692773678441L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveState();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean matchesTarget(Activity activity) {
        long start = System.currentTimeMillis();
        // Exact match on the fully qualified name, so a subclass of the target does not match.
        boolean match = activity.getClass().getCanonicalName().equals(targetClassName);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * On a new day the count becomes 1 even when increment is false. That is correct for a start,
     * and for a report it records the day as used. On the same day a report (increment false)
     * leaves the count as it is.
     */
    private void updateDailyCount(boolean increment) {
        long start = System.currentTimeMillis();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == day) {
            if (increment) usageCount++;
        } else {
            usageCount = 1;
            lastDay = day;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called for every activity. The timer is built only for the target, but later calls for any
     * activity still reach the timing branch because isTimerActive only checks that the timer
     * exists.
     */
    public void onPageEnter(Activity activity, int activitiesCount) {
        long start = System.currentTimeMillis();
        if (timer == null && matchesTarget(activity)) {
            timer = new RepeatingTask();
            timer.schedule(new ReportTask(), DELAY_MS, PERIOD_MS);

            LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerActive()) {
            LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An interval is already running, so only the elapsed time is refreshed for the log.
            if (startTime != 0) {
                elapsedMillis = getSessionMillis();
                LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String cls = activity.getClass().getSimpleName();
                // An excluded activity cannot open an interval; startTime stays 0 and the timer is
                // not started.
                if (isExcluded(cls)) {
                    LogUtils2.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls);
                } else {
                    // The timer is started only when a new interval begins, not on every enter.
                    startTime = System.currentTimeMillis();
                    if (timer != null) timer.start();
                    LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, posted by ReportTask after each report.
     */
    private void onTick() {
        long start = System.currentTimeMillis();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateStartTime();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateStartTime() {
        long start = System.currentTimeMillis();
        // after a forced report on exit the session ends; otherwise a new interval begins
        if (resetPending) {
            resetPending = false;
            startTime = 0L;
        } else {
            startTime = System.currentTimeMillis();
        }
        // Each report covers one interval, so the elapsed time starts again from zero.
        elapsedMillis = 0;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing until onPageEnter has created the timer.
     */
    public void onPageExit(Activity activity, int activitiesCount) {
        long start = System.currentTimeMillis();
        if (!isTimerActive()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1692773678441L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Refreshed on every exit so the log below shows the time since the interval began, for
        // example 125400 ms as 125 seconds.
        elapsedMillis = getSessionMillis();
        // no activity left in the foreground: report right away
        if (activitiesCount == 0) {
            String cls = activity.getClass().getSimpleName();
            // An excluded activity closing last gives no report and skips the elapsed-time log.
            if (isExcluded(cls)) {
                LogUtils2.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1692773678441L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Must be set before fire so that the tick which follows the report ends the session
            // rather than starting a new interval.
            resetPending = true;
            timer.fire();
        }
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer division drops the fraction, so 59999 ms gives 59.
     */
    private int getElapsedSeconds() {
        long start = System.currentTimeMillis();
        int seconds = (int) (elapsedMillis / 1000);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    private boolean isTimerActive() {
        long start = System.currentTimeMillis();
        boolean active = timer != null;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    private long getSessionMillis() {
        long start = System.currentTimeMillis();
        // Measured from startTime, which updateStartTime moves forward after every report, so this
        // covers only the current interval.
        long elapsed = System.currentTimeMillis() - startTime;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1692773678441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * A new instance is scheduled on the timer when it is created. Reporting runs first, and the
     * interval restart is handed to the main thread through tickTask afterwards.
     */
    private class ReportTask implements Runnable {
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            reportUsage();
            ThreadDispatcher.postToMainThread(tickTask);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1692773678441L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
