/*
 * Reports a login starting, with its style, or a failed login.
 */
package com.syvetor.basis.componentprovider.account.other;

public interface LoginCallback {
    enum LOGIN_STYLE { WEIXIN }

    void onLoginStart(LOGIN_STYLE style);

    void onLoginFailed();
}
