/*
 * Keeps a running total of usage time in preferences, adding whole minutes while a session runs
 * and the remainder when it stops. startTiming and stopTiming, reached through onResume and
 * onPause, bracket a session. While a session runs, run fires on a dedicated looper thread every
 * 60 seconds, adds one minute and restarts the session clock. getTotalUsageTime adds the stored
 * total to the time elapsed in the current session.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.vipgift.StringDecoder;

/**
 * 计算使用时间 单例
 */

public class UsageTimer implements Runnable, TimingCallbacks {
    private static final int SAVE_INTERVAL_MS = 60000;
    private static final String KEY_TOTAL_USAGE = "total_usage_time";
    /**
     * In-memory copy of the stored total, loaded once in the constructor; each accumulate adds to
     * it and writes it back.
     */
    private long totalUsage;
    private long startUptime;
    private TimerHandler handler;

    private UsageTimer() {
        totalUsage = Prefs.getInstance(AppContext.getContext()).getLong(KEY_TOTAL_USAGE, 0L);
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public long getTotalUsageTime() {
        long newUsage = 0;
        if (startUptime != 0) newUsage = SystemClock.uptimeMillis() - startUptime;
        return Prefs.getInstance(AppContext.getContext()).getLong(KEY_TOTAL_USAGE, 0L) + newUsage;
    }

    @Override
    public void onResume() {
        startTiming();
    }

    @Override
    public void startTiming() {
        startUptime = SystemClock.uptimeMillis();
        // 60秒后保存一次
        handler.postDelayed(this, SAVE_INTERVAL_MS);
    }

    @Override
    public void onPause() {
        stopTiming();
    }

    @Override
    public void stopTiming() {
        if (startUptime != 0) {
            long duration = SystemClock.uptimeMillis() - startUptime;
            startUptime = 0;
            // 累加这次启动的时间，时间达到一分钟的不算
            if (duration < SAVE_INTERVAL_MS) accumulate(duration);
        }
        // 停止定时保存
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Zeroed before startTiming sets a fresh start, so the minute added here is not counted
        // again by stopTiming or getTotalUsageTime.
        startUptime = 0;
        // 累加60秒到即将写入的时间
        accumulate(SAVE_INTERVAL_MS);
        // 再次定时保存
        startTiming();
    }

    private void accumulate(long duration) {
        Prefs prefs = Prefs.getInstance(AppContext.getContext());
        prefs.putLong(KEY_TOTAL_USAGE, totalUsage += duration);
        prefs.apply();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    private static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();
    }
}
