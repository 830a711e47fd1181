/*
 * Hands the typed user name, password and agreement box to its Listener, which answers through the
 * LoginView methods. The login button leaves the dialog up so that the answer can show in its
 * message line. Each other button dismisses first and then hands over to the listener.
 */
package com.telmeno.core.support.login.dialogs;

import android.view.View;

import com.telmeno.core.R;

/** Login with user name and password; leads to registration, the forgotten password and the tourist mode. */
public class LoginDialog extends BaseAntiDialog implements LoginView {
    private final Listener listener;

    public interface Listener {
        void onLoginResult(LoginView view, String userName, String password, boolean agreed);

        void showRealNameDialog();

        void showPasswordDialog();

        void onLogout();

        void notifyDialogClosed();

        void notifyDialogCancelled();
    }

    private LoginDialog(Listener listener) {
        this.listener = listener;
    }

    public static LoginDialog create(Listener listener) {
        return new LoginDialog(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.support_dialog_login;
    }

    @Override
    protected void onBind(View root) {
        // Nothing is checked here: the box's state goes to the listener along with the trimmed
        // name and password.
        root.findViewById(R.id.support_login).setOnClickListener(v -> listener.onLoginResult(this,
                text(R.id.support_username), text(R.id.support_password), checked(R.id.support_agreement)));
        root.findViewById(R.id.support_register).setOnClickListener(v -> {
            dismiss();
            listener.showRealNameDialog();
        });
        root.findViewById(R.id.support_forget).setOnClickListener(v -> {
            dismiss();
            listener.showPasswordDialog();
        });
        root.findViewById(R.id.support_tourist).setOnClickListener(v -> {
            dismiss();
            // The tourist button calls onLogout, so continuing as a tourist goes through the
            // listener's logout path.
            listener.onLogout();
        });
        root.findViewById(R.id.support_close).setOnClickListener(v -> {
            dismiss();
            listener.notifyDialogCancelled();
        });
    }

    @Override
    public void onLoginFailed(String message) {
        showMessage(message);
    }

    @Override
    public void onLoginSucceeded() {
        // A success closes the dialog and reports notifyDialogClosed, while the close button
        // reports notifyDialogCancelled.
        dismiss();
        listener.notifyDialogClosed();
    }

    @Override
    public void onAgreementUnchecked() {
        showMessage(R.string.support_agreement_unchecked);
    }

    @Override
    public void onEmptyInput() {
        showMessage(R.string.support_empty_input);
    }
}
