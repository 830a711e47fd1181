/*
 * Shows short toasts through one reused Toast and drops any request made while a toast from it is
 * still on screen. A shown flag is set by show() and by the attach or shown callback. It is
 * cleared when the toast's view detaches or the toast is hidden, so the next show() goes through.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

public class ToastHelper implements View.OnAttachStateChangeListener {

    private static ToastHelper instance;
    /**
     * Built once with the AdCore context; its text is replaced on each accepted show().
     */
    private final Toast toast;
    private boolean shown;

    /**
     * Double-checked lazy creation under the class lock. A Throwable from the constructor is
     * rethrown, so a failed attempt leaves instance null and the next call tries again.
     */
    public static ToastHelper getInstance() {
        long __entry = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ToastHelper.class) {
                try {
                    if (instance == null) {
                        instance = new ToastHelper();
                    }
                } catch (Throwable e) {
                    long __elapsed = System.currentTimeMillis() - __entry;
                    if (__elapsed > 1692773678908l) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        ToastHelper toastHelper = instance;
        long __elapsed2 = System.currentTimeMillis() - __entry;
        if (__elapsed2 > 1692773678908l) {
            System.out.println(__elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toastHelper;
    }

    private ToastHelper() {
        this.toast = Toast.makeText(AdCore.getContext(), "", Toast.LENGTH_SHORT);
        if (this.toast.getView() != null) {
            this.toast.getView().addOnAttachStateChangeListener(this);
        } else {
            // Text toasts have no view from Android 11: follow them through the toast's callback.
            this.toast.addCallback(new Toast.Callback() {
                @Override
                public void onToastShown() {
                    // Null is passed as the view, so neither listener method may dereference its
                    // argument.
                    onViewAttachedToWindow(null);
                }

                @Override
                public void onToastHidden() {
                    onViewDetachedFromWindow(null);
                }
            });
        }
    }

    /**
     * Example: show("A") then show("B") before A is hidden displays only A; B is discarded, not
     * queued.
     */
    public synchronized void show(String message) {
        long __entry = System.currentTimeMillis();
        if (!shown) {
            // The flag is set before show() rather than waiting for the attach callback, so a
            // second call arriving before the toast appears is also dropped.
            shown = true;
            toast.setText(message);
            toast.show();
        }
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678908l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        long __entry = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        shown = true;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678908l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        long __entry = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing the flag here is what lets later show() calls display again; if this callback
        // never arrives, every later message is dropped.
        shown = false;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678908l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
