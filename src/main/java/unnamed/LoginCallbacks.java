/*
 * Declares the login hooks a host supplies: querying login state, showing a LoginView dialog with
 * a title and message, setting or removing a LoginAction, setting a StatusListener and reporting a
 * login outcome.
 */
package unnamed;

import com.telmeno.core.support.api.LoginAction;
import com.telmeno.core.support.api.StatusListener;
import com.telmeno.core.support.login.dialogs.LoginView;

/**
 * 登录回调接口
 */
public interface LoginCallbacks {
    boolean isLoggedIn();
    void showLoginDialog(LoginView dialog, String title, String message);
    void removeCallback(LoginAction key);
    void setLoginAction(LoginAction callback);
    void setStatusListener(StatusListener listener);
    void handleLoginResult(boolean isLoading, boolean success, LoginAction callback);
}
