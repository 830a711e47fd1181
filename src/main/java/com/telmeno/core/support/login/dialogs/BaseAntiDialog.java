/*
 * Base of the support module's login dialogs. show() builds a fresh non-cancelable Dialog over
 * SupportManager's current activity, inflates the subclass's layout and lets onBind wire it up.
 * The helpers below then read and write views of that root.
 */
package com.telmeno.core.support.login.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telmeno.core.support.api.SupportManager;

/** A plain dialog of the login and anti-addiction flow, shown over the app's current activity. */
public abstract class BaseAntiDialog {
    protected Dialog dialog;
    protected View root;

    protected abstract int getLayoutId();

    /** Binds the views of a freshly inflated layout. */
    protected abstract void onBind(View root);

    public void show() {
        Activity activity = SupportManager.getInstance().getCurrentActivity();
        // With no live activity, or while this instance's dialog is up, the call does nothing, so
        // a second show never stacks a copy.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        // Back presses and outside taps do not close it, so closing goes through dismiss.
        dialog.setCancelable(false);
        root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog.setContentView(root);
        // Binding happens after setContentView and before show, so the listeners are in place when
        // the dialog appears.
        onBind(root);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns the trimmed text; calling it before show throws NullPointerException, because root
     * is still null.
     */
    protected String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    protected boolean checked(int id) {
        return ((CheckBox) root.findViewById(id)).isChecked();
    }

    /**
     * Does nothing before show; it needs the layout to contain support_message.
     */
    protected void showMessage(String message) {
        if (root != null) {
            ((TextView) root.findViewById(com.telmeno.core.R.id.support_message)).setText(message);
        }
    }

    protected void showMessage(int resId) {
        if (root != null) {
            showMessage(root.getContext().getString(resId));
        }
    }

    /**
     * Has the same precondition as text: root must exist, so show must have run.
     */
    protected void clearText(int... ids) {
        for (int id : ids) {
            ((TextView) root.findViewById(id)).setText("");
        }
    }
}
