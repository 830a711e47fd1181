/*
 * Wraps a ResultCallback so that, if nothing arrives within the timeout, timeoutResult is
 * delivered on the main thread instead. The timeout is scheduled in the constructor, and a direct
 * onResult call cancels it before forwarding.
 */
package unnamed;

import com.telmeno.core.adcore.core.ResultCallback;

public class DelayedResultCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private final Runnable timeoutRunnable;
    private Runnable afterResult;

    public DelayedResultCallback(ResultCallback<T> delegate, int timeout, T timeoutResult) {
        this.delegate = delegate;
        this.timeoutRunnable = () -> DelayedResultCallback.this.deliverResult(timeoutResult);
        ThreadDispatcher.postToMainThreadDelayed(this.timeoutRunnable, timeout);
    }

    /**
     * Only the timeout path reaches here, so afterResult runs after a timeout result and never
     * after a result delivered through onResult.
     */
    private void deliverResult(T result) {
        this.onResult(result);
        if (this.afterResult != null) {
            this.afterResult.run();
        }

    }

    @Override
    public void onResult(T result) {
        // Cancelling first stops the timeout from later delivering a second result on top of a
        // real one.
        ThreadDispatcher.removeFromMainThread(this.timeoutRunnable);
        if (this.delegate != null) {
            this.delegate.onResult(result);
        }

    }

    public void setAfterResult(Runnable afterResult) {
        this.afterResult = afterResult;
    }
}
