/*
 * Wraps a logout action in a choice dialog titled with the logout string. Confirming runs the
 * Runnable given to create, and the back action runs nothing.
 */
package com.telmeno.core.support.login.dialogs;

import com.telmeno.core.R;

/** Asks before logging out; confirm runs the logout. */
public class LogoutDialog extends ChoiceDialog {
    private final Runnable onLogout;

    private LogoutDialog(Runnable onLogout) {
        super(R.string.support_logout);
        this.onLogout = onLogout;
    }

    public static LogoutDialog create(Runnable onLogout) {
        return new LogoutDialog(onLogout);
    }

    @Override
    protected void onConfirm() {
        onLogout.run();
    }

    @Override
    protected void onBack() {
    }
}
