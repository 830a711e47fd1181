/*
 * Runs tasks on two background looper threads, sending each task to whichever thread's handler has
 * the fewest messages queued or running. CountingHandler raises its count as a message is enqueued
 * and lowers it after dispatch, and execute and executeDelayed read that count to choose a thread.
 * start must be called once before any other method, since the handler slots stay null until it
 * creates the threads.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

/**
 * Balanced Executor
 */
public class BalancedExecutor {

    private static final int THREAD_COUNT = 2;
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final CountingHandler[] handlers;

    public BalancedExecutor() {
        handlers = new CountingHandler[THREAD_COUNT];
    }

    public void start() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            thread.start();
            // getLooper blocks until the newly started thread has prepared its looper, so the
            // handler is bound to a live queue.
            handlers[i] = new CountingHandler(thread.getLooper());
        }
    }

    public void execute(Runnable runnable) {
        execute(runnable, false);
    }

    public void execute(Runnable runnable, boolean forcePost) {
        if (runnable == null) return;

        Handler handler = pickLeastBusyHandler();

        if (handler != null) {
            // When the caller already runs on the chosen thread, the task runs inline, unless
            // forcePost asks for it to be queued behind the pending messages.
            if (Looper.myLooper() == handler.getLooper() && !forcePost)
                runnable.run();
            else
                handler.post(runnable);
        }
    }

    public void executeDelayed(Runnable runnable, long delay) {
        if (runnable == null) return;

        CountingHandler handler = pickLeastBusyHandler();

        if (handler != null)
            handler.postDelayed(runnable, delay);
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) return;

        for (CountingHandler handler : this.handlers)
            handler.removeCallbacks(runnable);
    }

    private CountingHandler pickLeastBusyHandler() {
        if (handlers.length > 0) {
            CountingHandler lowest = handlers[0];
            for (CountingHandler handler : handlers) {
                // Strict less-than keeps the earlier slot on ties: with counts 3 and 3 the first
                // handler is chosen, with 3 and 1 the second.
                if (handler.pendingCount < lowest.pendingCount)
                    lowest = handler;
            }
            return lowest;
        } else
            return null;
    }

    private static class CountingHandler extends Handler {

        private int pendingCount;

        CountingHandler(Looper looper) {
            super(looper);
            pendingCount = 0;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // post and postDelayed both reach this method, so every queued runnable is counted.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Lowered only after the message has run, so a task in progress still counts as
            // pending.
            pendingCount--;
        }
    }
}
