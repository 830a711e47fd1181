/*
 * Collects registration details and passes them to the Listener without checking them, together
 * with itself as the RegisterView. The listener validates the input and answers through the view
 * methods below. Each failure callback only shows a message. clearInput empties the five text
 * fields and close dismisses the dialog, and both are left to the listener to call. The back
 * button dismisses this dialog before asking the listener for the main dialog.
 */
package com.telmeno.core.support.login.dialogs;

import android.view.View;

import com.telmeno.core.R;

/** Registration of a game account with real name, ID card, user name and password (twice). */
public class RealNameDialog extends BaseAntiDialog implements RegisterView {
    private final Listener listener;

    public interface Listener {
        void verifyRegistration(RegisterView view, String realName, String idCard, String userName, String password,
                                String passwordAgain, boolean agreed);

        void showMainDialog();
    }

    private RealNameDialog(Listener listener) {
        this.listener = listener;
    }

    public static RealNameDialog create(Listener listener) {
        return new RealNameDialog(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.support_dialog_real_name;
    }

    @Override
    protected void onBind(View root) {
        // The six values are read when the button is tapped, so each tap sends what the fields
        // hold at that moment. The agreement checkbox is passed as a boolean and is not enforced
        // here.
        root.findViewById(R.id.support_register).setOnClickListener(v -> listener.verifyRegistration(this,
                text(R.id.support_realname), text(R.id.support_idcard), text(R.id.support_username),
                text(R.id.support_password), text(R.id.support_password_again), checked(R.id.support_agreement)));
        // dismiss runs before showMainDialog, so this dialog is already closed when the listener
        // opens the main one.
        root.findViewById(R.id.support_back).setOnClickListener(v -> {
            dismiss();
            listener.showMainDialog();
        });
    }

    /**
     * Invalid input shows a fixed string resource, while onIdCardError and onRegisterFailed show
     * message text supplied by the listener.
     */
    @Override
    public void onInvalidInput() {
        showMessage(R.string.support_invalid_input);
    }

    @Override
    public void onIdCardError(String message) {
        showMessage(message);
    }

    @Override
    public void onAgreementUnchecked() {
        showMessage(R.string.support_agreement_unchecked);
    }

    @Override
    public void onRegisterFailed(String message) {
        showMessage(message);
    }

    @Override
    public void clearInput() {
        clearText(R.id.support_realname, R.id.support_idcard, R.id.support_username, R.id.support_password,
                R.id.support_password_again);
    }

    @Override
    public void close() {
        dismiss();
    }
}
