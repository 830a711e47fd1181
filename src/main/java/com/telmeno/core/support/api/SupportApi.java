/*
 * Contract of the support module, which is set up once with the Application. requireLogin gives a
 * LoginAction that hears how a login ends. The other methods read the user's id, name, token and
 * login state, or get and set the module's flags and callbacks.
 */
package com.telmeno.core.support.api;

import android.app.Application;

import unnamed.LoginCallbacks;

/** Game account login and anti-addiction: the support module's entry (SupportManager). */
public interface SupportApi extends SupportState {
    void init(Application application);

    boolean requireLogin(LoginAction action);

    /** 0 not logged in, 1 tourist, 2 logged in. */
    int getLoginState();

    void setStatusListener(StatusListener listener);

    void setCallback(SupportCallback callback);

    SupportCallback getCallbackValue();

    void setDialogEnabled(boolean enabled);

    boolean isDialogEnabled();

    boolean isPermitted();

    void setPermitted(boolean permitted);

    void setAutoOpen(boolean open);

    boolean isAutoOpen();

    String getUserId();

    String getAccessToken();

    String getUserName();

    void setPrivacyAgreed(boolean agreed);

    LoginCallbacks getLoginManager();
}
