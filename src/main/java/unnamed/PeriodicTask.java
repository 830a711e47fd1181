/*
 * Repeats a subclass's run() on the main thread. A Handler bound to the main Looper receives a
 * tick message, calls run() and re-posts the tick interval milliseconds later unless stopped is
 * set. start() posts the first tick, after delay if that is positive; pause() drops the pending
 * tick and resume() queues one a full interval away.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

public abstract class PeriodicTask implements Scheduler, Runnable {

    private static final int MSG_TICK = 0x1;
    /**
     * Ten seconds in milliseconds, the interval used until a subclass calls setInterval.
     */
    protected static final int DEFAULT_INTERVAL = 10 * 1000;
    protected Handler handler;
    private int interval;
    /**
     * One-time wait in milliseconds before the first tick of start(). Zero or less means tick at
     * once, and every tick resets it to zero.
     */
    private long delay;
    /**
     * Set by stop() and cleared by start() and resume(). It is only checked after run() returns,
     * to decide whether to queue another tick.
     */
    private boolean stopped;

    public PeriodicTask() {
        this.interval = DEFAULT_INTERVAL;
        this.handler = new TickHandler(Looper.getMainLooper());
    }

    /**
     * Example: with delay 5000 and interval 10000, run() fires about 5 s, 15 s and 25 s after this
     * call. With delay 0 it fires at once, then every 10 s.
     */
    @Override
    public void start() {
        long __entry = System.currentTimeMillis();
        stopped = false;
        if (delay > 0) {
            handler.sendEmptyMessageDelayed(MSG_TICK, delay);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        } else {
            handler.sendEmptyMessage(MSG_TICK);
        }
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void stop() {
        long __entry = System.currentTimeMillis();
        stopped = true;
        handler.removeMessages(MSG_TICK);
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void setInterval(int interval) {
        long __entry = System.currentTimeMillis();
        this.interval = interval;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void setDelay(long delay) {
        long __entry = System.currentTimeMillis();
        this.delay = delay;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long __entry = System.currentTimeMillis();
        stopped = false;
        handler.sendEmptyMessageDelayed(MSG_TICK, interval);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pause() {
        long __entry = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected final class TickHandler extends Handler {

        private TickHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long __entry = System.currentTimeMillis();
            // Clearing the delay here means a later start() after stop() begins immediately
            // instead of waiting out the initial delay again.
            delay = 0;
            PeriodicTask.this.run();
            // Checked after run() so that a stop() called from inside run() prevents the next
            // tick.
            if (!stopped) sendEmptyMessageDelayed(MSG_TICK, interval);
            long __elapsed = System.currentTimeMillis() - __entry;
            if (__elapsed > 1692773678910l) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
