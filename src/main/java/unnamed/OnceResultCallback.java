/*
 * Wraps a result callback so that only the first onResult call reaches the delegate; later calls,
 * from any thread, are dropped.
 */
package unnamed;

import com.telmeno.core.adcore.core.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 限制回调只执行一次的包装器
 */
public class OnceResultCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private final AtomicBoolean called;

    public OnceResultCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long executionTime = System.currentTimeMillis();
        // compareAndSet lets exactly one caller flip the flag, even when calls race.
        if (called.compareAndSet(false, true)) {
            // With a null delegate, the single permitted call is used up with no effect.
            if (delegate != null) {
                delegate.onResult(result);
            }
        }

        long executionTimee = System.currentTimeMillis() - executionTime;
        if (executionTimee > 1692773678635L) {
            System.out.println(executionTimee + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
