/*
 * Passes the real name and ID card to its Listener and shows the results the listener reports back
 * through the LoginView and RegisterView methods. The register button keeps the dialog open so
 * that errors appear in its message line. The real-name and close buttons dismiss first and then
 * notify.
 */
package com.telmeno.core.support.login.dialogs;

import android.view.View;

import com.telmeno.core.R;

/** Guest login: registers this device under the real name and ID card given, or leads to the full registration. */
public class GuestLoginDialog extends BaseAntiDialog implements LoginView, RegisterView {
    private final Listener listener;

    public interface Listener {
        void onRealNameClick();

        void onBackClick();

        void onRegister(RegisterView view, String realName, String idCard);

        void notifyDialogClosed();

        void notifyDialogCancelled();
    }

    private GuestLoginDialog(Listener listener) {
        this.listener = listener;
    }

    public static GuestLoginDialog create(Listener listener) {
        return new GuestLoginDialog(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.support_dialog_guest;
    }

    @Override
    protected void onBind(View root) {
        // Passes itself as the RegisterView, so the listener can later call onRegisterFailed,
        // clearInput or close on this same dialog; both fields are trimmed by text().
        root.findViewById(R.id.support_register).setOnClickListener(v ->
                listener.onRegister(this, text(R.id.support_realname), text(R.id.support_idcard)));
        root.findViewById(R.id.support_real_name).setOnClickListener(v -> {
            dismiss();
            listener.onRealNameClick();
        });
        root.findViewById(R.id.support_close).setOnClickListener(v -> {
            dismiss();
            // Closing through the button counts as a cancel, unlike a successful login, which
            // reports notifyDialogClosed.
            listener.notifyDialogCancelled();
        });
    }

    @Override
    public void onLoginFailed(String message) {
        showMessage(message);
    }

    @Override
    public void onLoginSucceeded() {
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

    @Override
    public void onInvalidInput() {
        showMessage(R.string.support_invalid_input);
    }

    @Override
    public void onIdCardError(String message) {
        showMessage(message);
    }

    @Override
    public void onRegisterFailed(String message) {
        showMessage(message);
    }

    @Override
    public void clearInput() {
        clearText(R.id.support_realname, R.id.support_idcard);
    }

    /**
     * Dismisses without telling the listener, unlike onLoginSucceeded.
     */
    @Override
    public void close() {
        dismiss();
    }
}
