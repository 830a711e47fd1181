/*
 * Wraps AlarmManager so that alarms are delivered to Java callbacks instead of to a declared
 * receiver. Each instance registers its own BroadcastReceiver for one action. Every schedule call
 * builds a broadcast PendingIntent for that action, carrying the request code as an extra. The
 * entries array maps request codes to their PendingIntent and callback, and the scheduling
 * methods, cancel and the receiver all share it. When a broadcast arrives, the receiver looks up
 * the code, re-arms a repeating alarm and then invokes the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * -1 is also the default that onReceive reads when a broadcast lacks the request-code extra.
     */
    public static final int INVALID_REQUEST_CODE = -1;
    private static final String EXTRA_REQUEST_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AlarmManager alarmManager = null;
    //通知接收器
    private AlarmReceiver receiver = null;
    //通知任务条目集合
    private SparseArray<AlarmEntry> entries = new SparseArray<AlarmEntry>();
    /**
     * Used both to register the receiver and to create every PendingIntent; the constructor
     * registers at once, so callbacks can arrive as soon as an alarm is set.
     */
    private Context context;
    private String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        receiver = new AlarmReceiver();
        this.action = action;
        //注册通知接收器
        registerReceiver();
    }

    /**
     * The filter matches only this scheduler's own action string, so schedulers built for
     * different actions never see each other's alarms.
     */
    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // only this app's own alarms reach the receiver
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Cancels each stored PendingIntent in AlarmManager and then forgets all callbacks; the
     * receiver stays registered, so later schedule calls still work.
     */
    public void cancelAll() {
        long startTime = System.currentTimeMillis();

        for(int i = 0; i < this.entries.size(); ++i) {
            AlarmScheduler.AlarmEntry entry = this.entries.valueAt(i);
            this.alarmManager.cancel(entry.operation);
        }
        this.entries.clear();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    //发起定时通知
    public void schedule(int requestCode, long delayMs, boolean wakeGisEmulator, AlarmScheduler.AlarmCallback callback) {


        long startTime = System.currentTimeMillis();
        // One-shot variant: a null callback throws IllegalArgumentException before any intent or
        // alarm is created.
        if(callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692773678703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        } else {
            //生成启动意图
            Intent intent = null;
            //生成延时意图
            PendingIntent pendingAlarmIntent = null;

            try {
                intent = new Intent(this.action);
                intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
                // The PushAutoTrackHelper calls pass the intent and the PendingIntent to the
                // analytics SDK's tracking hooks around the real getBroadcast call.
                PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Using the request code as the PendingIntent request code with
                // FLAG_UPDATE_CURRENT means rescheduling the same code yields the same
                // PendingIntent, so AlarmManager replaces the earlier alarm; FLAG_IMMUTABLE is
                // mandatory on recent Android.
                pendingAlarmIntent = PendingIntent.getBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingAlarmIntent, this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                //发起延时意图
                long triggerTs = System.currentTimeMillis() + delayMs;
                // wakeGisEmulator picks RTC_WAKEUP, which wakes the device, or RTC, which waits
                // until it is awake; e.g. delayMs 300000 at wall-clock time T triggers at T +
                // 300000.
                int alarmType = wakeGisEmulator ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

                alarmManager.set(alarmType, triggerTs, pendingAlarmIntent);

                // The entry is stored only after set succeeds; if any step throws, the exception
                // is printed and swallowed, nothing is recorded and isScheduled stays false for
                // this code.
                this.entries.put(requestCode, new AlarmScheduler.AlarmEntry(pendingAlarmIntent, callback, false, 0, 0L));
            } catch (Exception e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692773678703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * @param requestCode
     * @param delayMs delay before the first alarm, added to the current time
     * @param intervalMs interval between alarms
     * @param wakeGisEmulator
     * @param callback
     */
    public void scheduleRepeating(int requestCode, long delayMs, long intervalMs, boolean wakeGisEmulator, AlarmScheduler.AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null callback throws IllegalArgumentException before anything is scheduled, as in
        // schedule.
        if(callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692773678703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        } else {
            try {
                Intent intent = new Intent(this.action);
                intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
                PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                long triggerTs = System.currentTimeMillis() + delayMs;
                int alarmType = wakeGisEmulator ? 0 : 1;
                // On API 23+ the exact alarm fires once, even in idle mode, and onReceive re-arms
                // it. On API 19–22, setWindow lets it fire anywhere in [triggerTs, triggerTs +
                // intervalMs], and onReceive also re-arms it. Below API 19, setRepeating repeats
                // by itself, and onReceive does not re-arm.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0及以上使用 AlarmManager.setExactAndAllowWhileIdle，空闲模式下也能触发
                    this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTs, pendingIntent);
                } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTs, intervalMs, pendingIntent);
                } else {
                    this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTs, intervalMs, pendingIntent);
                }

                // Storing repeating true with the interval is what makes onReceive re-arm; a later
                // call with the same code overwrites this entry.
                this.entries.put(requestCode, new AlarmScheduler.AlarmEntry(pendingIntent, callback, true, alarmType, intervalMs));
            } catch (Exception e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692773678703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
    //取消定时通知
    public void cancel(int requestCode) {
        long startTime = System.currentTimeMillis();
        //拿到对应的通知条目
        AlarmScheduler.AlarmEntry entry = this.entries.get(requestCode);
        // An unknown code, or a one-shot code that has already fired, finds no entry, so the call
        // does nothing.
        if(entry != null) {
            //从AlarmManager中取消对应的延时意图
            this.alarmManager.cancel(entry.operation);
            //从集合中删除通知
            this.entries.remove(requestCode);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isScheduled(int requestCode) {
        long startTime = System.currentTimeMillis();
        // True from scheduling until cancel or cancelAll, or, for a one-shot alarm, until its
        // broadcast is received.
        boolean scheduled = this.entries.get(requestCode) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return scheduled;
    }

    /**
     * Registered at runtime by the constructor; as an inner class it reads the outer scheduler's
     * action, entries and alarmManager directly.
     */
    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String receivedAction = intent.getAction();
            if(AlarmScheduler.this.action.equals(receivedAction)) {
                // A missing extra yields -1, which matches no entry unless code -1 was scheduled,
                // so such a broadcast is ignored.
                int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                AlarmScheduler.AlarmEntry entry = AlarmScheduler.this.entries.get(requestCode);
                if(entry != null) {
                    //如果通知非重复，则直接将通知从集合中删除
                    if(!entry.repeating) {
                        // Removing the one-shot entry before the callback runs lets the callback
                        // schedule the same code again without its new entry being deleted.
                        AlarmScheduler.this.entries.remove(requestCode);
                    } else {
                        // Any failure while re-arming is swallowed so that the callback below
                        // still runs for this firing.
                        try {
                            //如果通知为重复，则重新设置重复通知
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The next firing counts from receipt time, not from the planned
                                // time, so delays add up; e.g. with a 1,500,000 ms interval and a
                                // broadcast handled 2 s late, the next alarm lands 1,502,000 ms
                                // after the previous planned one.
                                AlarmScheduler.this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.operation);
                            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                AlarmScheduler.this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.interval, entry.operation);
                            }
                        } catch (Throwable e) { // just in case
                        }
                    }
                    //回调通知
                    entry.callback.onAlarm(requestCode);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692773678703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Receives the request code that fired, so one callback can serve several codes. It runs
     * inside onReceive, which for a receiver registered without a handler is on the main thread.
     */
    public interface AlarmCallback {
        void onAlarm(int requestCode);
    }

    //每一个通知事件的条目
    private class AlarmEntry {
        /**
         * The PendingIntent handed to AlarmManager; cancel, cancelAll and re-arming all reuse this
         * same object.
         */
        PendingIntent operation;
        AlarmScheduler.AlarmCallback callback;
        boolean repeating;
        int intervalType;
        /**
         * Milliseconds between firings for repeating entries; 0 for one-shot entries.
         */
        long interval;

        AlarmEntry(PendingIntent operation, AlarmScheduler.AlarmCallback callback, boolean repeating, int intervalType, long interval) {
            this.operation = operation;
            this.callback = callback;
            this.repeating = repeating;
            this.intervalType = intervalType;
            this.interval = interval;
        }
    }
}
