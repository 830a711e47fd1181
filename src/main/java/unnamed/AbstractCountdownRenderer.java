/*
 * Base for countdown renderers that draw into a TextView. It holds the view only through a weak
 * reference, so the renderer alone does not keep the view reachable. Subclasses fetch the view
 * through getTextView.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;

public abstract class AbstractCountdownRenderer implements CountdownRenderer {

    private WeakReference<TextView> mCountdownTvRef;

    public AbstractCountdownRenderer(TextView countdownTv) {
        if (countdownTv != null) {
            mCountdownTvRef = new WeakReference<>(countdownTv);
        }
    }

    protected TextView getTextView() {
        long t = System.currentTimeMillis();
        // The result is null when no view was given or the view has been garbage collected, so
        // callers must check it.
        TextView retValue = mCountdownTvRef == null ? null : mCountdownTvRef.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678586L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValue;
    }
}
