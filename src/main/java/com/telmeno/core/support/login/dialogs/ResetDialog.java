/*
 * A choice dialog about resetting a password, titled with its string resource. Both buttons lead
 * back through the Listener, confirm via showMainPanelAgain and back via showMainPanel, so the
 * listener can tell which button was pressed.
 */
package com.telmeno.core.support.login.dialogs;

import com.telmeno.core.R;

/** How a password is reset; both buttons lead back to the login. */
public class ResetDialog extends ChoiceDialog {
    private final Listener listener;

    public interface Listener {
        void showMainPanel();

        void showMainPanelAgain();
    }

    private ResetDialog(Listener listener) {
        super(R.string.support_reset_password);
        this.listener = listener;
    }

    public static ResetDialog create(Listener listener) {
        return new ResetDialog(listener);
    }

    @Override
    protected void onConfirm() {
        listener.showMainPanelAgain();
    }

    @Override
    protected void onBack() {
        listener.showMainPanel();
    }
}
