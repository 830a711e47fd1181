/*
 * A CountDownLatch where each int key can count down only once, so repeated signals from the same
 * source cannot release waiters early.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedCountDownLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray doneFlags;

    public KeyedCountDownLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.doneFlags = new SparseBooleanArray();
    }

    /**
     * Synchronized so that checking and marking the key happen atomically: with a count of 2,
     * calling key 5 twice leaves the count at 1, while keys 5 and then 7 bring it to 0 and release
     * waiters.
     */
    public synchronized void countDownOnce(int key) {
        if (!this.isDone(key)) {
            this.markDone(key);
            this.latch.countDown();
        }

    }

    public void await() throws Exception {
        this.latch.await();
    }

    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        // Returns false if the time runs out before the count reaches zero.
        return this.latch.await(timeout, unit);
    }

    private boolean isDone(int key) {
        return this.doneFlags.get(key);
    }

    private void markDone(int key) {
        this.doneFlags.put(key, true);
    }
}
