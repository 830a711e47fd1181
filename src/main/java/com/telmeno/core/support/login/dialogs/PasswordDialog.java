/*
 * A choice dialog for a forgotten password, titled with its string resource, that hands both
 * outcomes to its Listener. Confirm asks for the reset dialog and back asks for the login panel,
 * and the dialog holds no other state.
 */
package com.telmeno.core.support.login.dialogs;

import com.telmeno.core.R;

/** Forgotten password: leads to the reset, or back to the login. */
public class PasswordDialog extends ChoiceDialog {
    private final Listener listener;

    public interface Listener {
        void showResetDialog();

        void showLoginPanel();
    }

    private PasswordDialog(Listener listener) {
        super(R.string.support_forget_password);
        this.listener = listener;
    }

    public static PasswordDialog create(Listener listener) {
        return new PasswordDialog(listener);
    }

    @Override
    protected void onConfirm() {
        listener.showResetDialog();
    }

    @Override
    protected void onBack() {
        listener.showLoginPanel();
    }
}
