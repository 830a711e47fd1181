package com.telmeno.core.support.login.dialogs;

/** A dialog that takes a game account login and shows its result. */
public interface LoginView {
    void onLoginFailed(String message);

    void onLoginSucceeded();

    void onAgreementUnchecked();

    void onEmptyInput();
}
