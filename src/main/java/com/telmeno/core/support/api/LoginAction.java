/*
 * Callbacks for each outcome of the login flow: success with its response, failure with a message,
 * verification, close, cancel and logout.
 */
package com.telmeno.core.support.api;

import com.telmeno.core.support.net.decode.GameAccountLoginResponse;

/** Events of the game account login dialogs. */
public interface LoginAction {
    void onLoginSuccess(GameAccountLoginResponse response);

    void onLoginFailed(String message);

    void onRealNameVerified();

    void onDialogClosed();

    void onDialogCancelled();

    void onLogout();
}
