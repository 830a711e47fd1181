package com.telmeno.core.support.login.dialogs;

/** A dialog that takes a registration with real name and ID card and shows its faults. */
public interface RegisterView {
    void onInvalidInput();

    void onIdCardError(String message);

    void onAgreementUnchecked();

    void onRegisterFailed(String message);

    void clearInput();

    void close();
}
