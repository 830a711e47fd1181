package com.telmeno.core.support.login.dialogs;

/** A caller's view of a login it started without a dialog of its own: the result comes as onConfirm or onResult. */
public interface LoginDialogCallback extends LoginView {
    void onConfirm();

    void onCancel();

    void onResult(String value);

    void onShow();

    void onDismiss();

    @Override
    default void onLoginSucceeded() {
        onConfirm();
    }

    @Override
    default void onLoginFailed(String message) {
        onResult(message);
    }

    @Override
    default void onAgreementUnchecked() {
        onCancel();
    }

    @Override
    default void onEmptyInput() {
        onCancel();
    }
}
