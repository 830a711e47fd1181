/*
 * Runs the account flow behind a set of dialogs: password and username login, registration with
 * ID-card checks, logout, and play-time limit notices. The constructor chooses the main dialog
 * from SupportManager's permission flag and builds the other dialogs with this object as their
 * listener, so user actions come back in through the listener methods. Login and registration go
 * out asynchronously through the two requesters. Their callbacks save results in LocalStateManager
 * and pass outcomes to the stored LoginAction. That LoginAction field is the shared state:
 * setLoginAction and handleLoginResult replace it, and every notification path reads it with a
 * null check, so outcomes reach a caller only after one has been stored. Some successful logins,
 * and every logout, register this object with StrategyManager so that it can call back in.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.support.api.StatusListener;
import com.telmeno.core.support.api.SupportCallback;
import com.telmeno.core.support.api.SupportManager;
import com.telmeno.core.support.login.dialogs.BaseAntiDialog;
import com.telmeno.core.support.login.dialogs.GuestLoginDialog;
import com.telmeno.core.support.login.dialogs.LoginDialog;
import com.telmeno.core.support.login.dialogs.LoginView;
import com.telmeno.core.support.login.dialogs.LogoutDialog;
import com.telmeno.core.support.login.dialogs.PasswordDialog;
import com.telmeno.core.support.login.dialogs.RealNameDialog;
import com.telmeno.core.support.login.dialogs.RegisterView;
import com.telmeno.core.support.login.dialogs.ResetDialog;
import com.telmeno.core.support.net.decode.GameAccountLoginResponse;
import com.telmeno.core.support.verified.dialogs.TimeLimitInfoDialog;
import com.telmeno.core.support.verified.dialogs.VerifiedInfoDialog;

import java.text.ParseException;

/**
 * Implements the dialog listener interfaces itself, so each dialog built in the constructor with
 * this forwards its events to the methods below.
 */
public class LoginManager implements LoginCallbacks, AntiDialogHost,
        LoginDialog.Listener, PasswordDialog.Listener, RealNameDialog.Listener, ResetDialog.Listener {
    /**
     * Caller-supplied receiver of login, logout and dialog events; it may be null until
     * setLoginAction or handleLoginResult runs, which is why every use is guarded.
     */
    private com.telmeno.core.support.api.LoginAction callback;
    private GameAccountLogin accountRequester;
    private GameAccountRegistrar registerRequester;
    /**
     * Non-null only when the permission flag was set at construction; onVerificationDone uses it
     * only on that same permitted branch.
     */
    private GuestLoginDialog guestLoginDialog;
    /**
     * Holds either the guest dialog or a LoginDialog and is set on both constructor branches, so
     * showPrimaryDialog can show it without a null check.
     */
    private BaseAntiDialog loginDialog;
    private BaseAntiDialog realNameDialog;
    private BaseAntiDialog passwordDialog;
    private BaseAntiDialog resetDialog;
    /**
     * This and the three limit dialogs below start as null and are created on first show, then
     * reused; isDialogShowing tolerates the nulls.
     */
    private BaseAntiDialog verifiedDialog;
    /**
     * Suffixes 0, 1 and 2 match the argument passed to TimeLimitInfoDialog.create in
     * showOutsideHoursDialog, showTouristTimeUpDialog and showDailyTimeUpDialog.
     */
    private BaseAntiDialog limitInfoDialog0;
    private BaseAntiDialog limitInfoDialog1;
    private BaseAntiDialog limitInfoDialog2;

    /**
     * The permission flag is read once here, so the choice between the guest dialog and
     * LoginDialog stays fixed for this instance even if the flag changes later.
     */
    public LoginManager() {
        if (SupportManager.getInstance().isPermitted()) {
            guestLoginDialog = GuestLoginDialog.create(new GuestLoginDialog.Listener() {
                @Override
                public void onRealNameClick() {
                    long a = System.currentTimeMillis();
                    showRealNameDialog();
                    long b = System.currentTimeMillis() - a;
                    if (b > 1692773678898L) {
                        System.out.println(b + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onBackClick() {
                    long a = System.currentTimeMillis();
                    showMainDialog();
                    long b = System.currentTimeMillis() - a;
                    if (b > 1692773678898L) {
                        System.out.println(b + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onRegister(RegisterView guestLoginPanel, String email, String pass) {
                    long a = System.currentTimeMillis();
                    // The same device ID is passed as the fourth and fifth arguments, and
                    // requestRegister moves those to the first two positions of register, followed
                    // by email and pass.
                    requestRegister(guestLoginPanel, email, pass,
                            DeviceInfo.getDeviceId(Utils.getApp()),
                            DeviceInfo.getDeviceId(Utils.getApp()));
                    long b = System.currentTimeMillis() - a;
                    if (b > 1692773678898L) {
                        System.out.println(b + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void notifyDialogClosed() {
                    long a = System.currentTimeMillis();
                    // The qualified call is needed because an unqualified notifyDialogClosed()
                    // would call this listener's own method and recurse forever instead of
                    // reaching the outer class.
                    LoginManager.this.notifyDialogClosed();
                    long b = System.currentTimeMillis() - a;
                    if (b > 1692773678898L) {
                        System.out.println(b + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void notifyDialogCancelled() {
                    long a = System.currentTimeMillis();
                    // Qualified for the same reason as the closed notification: without
                    // LoginManager.this the call would recurse into this listener method.
                    LoginManager.this.notifyDialogCancelled();
                    long b = System.currentTimeMillis() - a;
                    if (b > 1692773678898L) {
                        System.out.println(b + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Storing the guest dialog as loginDialog too lets every route that shows the primary
            // dialog show the guest variant when permitted.
            this.loginDialog = guestLoginDialog;
        } else {
            this.loginDialog = LoginDialog.create(this);
        }

        // These three dialogs are created eagerly and never reassigned, so showSecondaryDialog,
        // showPasswordDialogAgain and showResetDialog dereference them directly.
        this.realNameDialog = RealNameDialog.create(this);
        this.passwordDialog = PasswordDialog.create(this);
        this.resetDialog = ResetDialog.create(this);
        accountRequester = new GameAccountLogin();
        registerRequester = new GameAccountRegistrar();
    }

    /**
     * The new action is stored before the dialog is shown, so close or cancel events from that
     * dialog reach this caller rather than an earlier one.
     */
    @Override
    public void setLoginAction(com.telmeno.core.support.api.LoginAction statusCallback) {
        long a = System.currentTimeMillis();
        callback = statusCallback;
        showPrimaryDialog();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A null argument counts as not showing, which covers the lazily created dialogs that have
     * never been opened.
     */
    private boolean isDialogShowing(final BaseAntiDialog baseAntiDialog) {
        long a = System.currentTimeMillis();
        final boolean c = baseAntiDialog != null && baseAntiDialog.isShowing();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return c;
    }

    // true when any of the managed dialogs is currently showing
    @Override
    public boolean isLoggedIn() {
        long a = System.currentTimeMillis();
        // Order in this array does not change the result, but once one entry is showing the
        // short-circuit in the loop skips isShowing for the remaining entries; if passwordDialog
        // is showing, nothing after index 1 is queried.
        final BaseAntiDialog[] array = {this.loginDialog, this.passwordDialog,
                this.realNameDialog, this.resetDialog, this.verifiedDialog,
                this.limitInfoDialog0, this.limitInfoDialog1, this.limitInfoDialog2};
        final int length = array.length;
        boolean b = false;
        for (int n = 0; n < length; n++) {
            final BaseAntiDialog baseAntiDialog = array[n];
            if (b || this.isDialogShowing(baseAntiDialog)) {
                b = true;
            } else {
                b = false;
            }
        }
        final long b2 = System.currentTimeMillis() - a;
        if (b2 > 1692773678899L) {
            System.out.println(b2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return b;
    }

    /**
     * Replays a login with the cached credentials and installs loginAction as the callback. Traced
     * through handleLoginResult(true, false, ...), this gives setupTimerFlag false and
     * removeCacheFlag true, so on success loginAction.onLoginSuccess is not called but
     * registerLoginListener is.
     */
    @Override
    public void removeCallback(final com.telmeno.core.support.api.LoginAction loginAction) {
        long a = System.currentTimeMillis();
        handleLoginResult(true, false, loginAction);
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Parameter order is swapped on the way down: b2 becomes setupTimerFlag and b becomes
     * removeCacheFlag. In onLoginSuccess the first flag controls the callback's onLoginSuccess and
     * the second controls listener registration.
     */
    @Override
    public void handleLoginResult(final boolean b, final boolean b2, final com.telmeno.core.support.api.LoginAction callback) {
        long a = System.currentTimeMillis();
        this.callback = callback;
        final LocalStateManager instance = LocalStateManager.getInstance();
        // The cached strings act as username and password for loginWithCode; if that login fails,
        // its failure branch clears them with clearAll, so a stale pair is not retried.
        final String cachedString2 = instance.getCachedString2();
        this.requestLoginWithAccount(instance.getCachedString1(), cachedString2,
                b2, b);
        long b3 = System.currentTimeMillis() - a;
        if (b3 > 1692773678899L) {
            System.out.println(b3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The listener is not called here; it is captured by the logout dialog and notified only when
     * that dialog's action runs logoutAndNotify.
     */
    @Override
    public void setStatusListener(final StatusListener statusListener) {
        long a = System.currentTimeMillis();
        showLogoutDialog(statusListener);
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Shows the eagerly built real-name dialog through showSecondaryDialog; the guest listener's
     * onRealNameClick also comes here.
     */
    @Override
    public void showRealNameDialog() {
        long a = System.currentTimeMillis();
        showSecondaryDialog();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * showMainDialog, showLoginPanel, showMainPanel and showMainPanelAgain all lead to
     * showPrimaryDialog and so to the same loginDialog instance.
     */
    @Override
    public void showMainDialog() {
        long a = System.currentTimeMillis();
        showPrimaryDialog();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showLoginPanel() {
        long a = System.currentTimeMillis();
        showPrimaryDialog();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Shows the eagerly built password dialog through showPasswordDialogAgain, which repeats no
     * state change, only the show call.
     */
    @Override
    public void showPasswordDialog() {
        long a = System.currentTimeMillis();
        showPasswordDialogAgain();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showMainPanel() {
        long a = System.currentTimeMillis();
        showPrimaryDialog();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showMainPanelAgain() {
        long a = System.currentTimeMillis();
        showPrimaryDialog();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * resetDialog is built in the constructor, so no lazy creation is needed here, unlike the
     * time-limit dialogs.
     */
    @Override
    public void showResetDialog() {
        long a = System.currentTimeMillis();
        this.resetDialog.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * What to do on timeout is left to the host's SupportCallback; when none is registered, the
     * call does nothing.
     */
    @Override
    public void onTouristTimeout() {
        long a = System.currentTimeMillis();
        final SupportCallback callbackValue = SupportManager.getInstance().getCallbackValue();
        if (callbackValue != null) {
            callbackValue.onTouristTimeoutAndExitApp();
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showOutsideHoursDialog() {
        long a = System.currentTimeMillis();
        // Lazy creation keeps one instance, so repeated calls reshow the same dialog rather than
        // stacking new ones.
        if (this.limitInfoDialog0 == null) {
            this.limitInfoDialog0 = TimeLimitInfoDialog.create(0);
        }
        this.limitInfoDialog0.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showTouristTimeUpDialog() {
        long a = System.currentTimeMillis();
        // Same lazy pattern with create(1): the first call builds it, and later calls only show it
        // again.
        if (this.limitInfoDialog1 == null) {
            this.limitInfoDialog1 = TimeLimitInfoDialog.create(1);
        }
        this.limitInfoDialog1.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showVerifiedInfoDialog() {
        long a = System.currentTimeMillis();
        // Unlike the limit dialogs, this one is built directly with its constructor; it is also
        // what onAccountLoginFailed shows during quiet time.
        if (this.verifiedDialog == null) {
            this.verifiedDialog = new VerifiedInfoDialog();
        }
        this.verifiedDialog.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same lazy create-then-show as the other limit dialogs, but the shown instance is also
     * returned to the caller.
     */
    @Override
    public BaseAntiDialog showDailyTimeUpDialog() {
        long a = System.currentTimeMillis();
        if (this.limitInfoDialog2 == null) {
            this.limitInfoDialog2 = TimeLimitInfoDialog.create(2);
        }
        this.limitInfoDialog2.show();
        final BaseAntiDialog limitInfoDialog2 = this.limitInfoDialog2;
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return limitInfoDialog2;
    }

    private void showLogoutDialog(final StatusListener statusListener) {
        long a = System.currentTimeMillis();
        // A new LogoutDialog is built on every call, unlike the cached limit dialogs; the lambda
        // holds statusListener until the user confirms.
        LogoutDialog.create(() -> logoutAndNotify(statusListener)).show();
        long b2 = System.currentTimeMillis() - a;
        if (b2 > 1692773678899L) {
            System.out.println(b2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Local state is cleared before the listener is told, so onLoggedOut sees the cleared state.
     * Being static, it does not touch the callback field or the StrategyManager registration.
     */
    private static void logoutAndNotify(final StatusListener statusListener) {
        long a = System.currentTimeMillis();
        LocalStateManager.getInstance().clearAll();
        if (statusListener != null) {
            statusListener.onLoggedOut();
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void showSecondaryDialog() {
        long a = System.currentTimeMillis();
        this.realNameDialog.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: all five strings non-empty, s4
     * equal to anObject, the ID-card check on s2, then the agreement flag. For example, s4 "abc"
     * with anObject "abd" gives onInvalidInput and sends no request.
     */
    @Override
    public void verifyRegistration(final RegisterView c, final String s, final String s2, final String s3, final String s4, final String anObject, final boolean b) {
        long a = System.currentTimeMillis();
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3) && !TextUtils.isEmpty(s4) && !TextUtils.isEmpty(anObject)) {
            if (!s4.equals(anObject)) {
                c.onInvalidInput();
                long b2 = System.currentTimeMillis() - a;
                if (b2 > 1692773678899L) {
                    System.out.println(b2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            try {
                // validate returns a non-empty message when s2 is rejected; a ParseException is
                // only logged, and message keeps its initial value.
                message = IdCardValidator.validate(s2);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            if (!TextUtils.isEmpty(message)) {
                c.onIdCardError(message);
                long b3 = System.currentTimeMillis() - a;
                if (b3 > 1692773678899L) {
                    System.out.println(b3 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // The agreement check comes after ID validation, so a bad ID is reported even when the
            // agreement box is also unchecked.
            if (!b) {
                c.onAgreementUnchecked();
                long b4 = System.currentTimeMillis() - a;
                if (b4 > 1692773678899L) {
                    System.out.println(b4 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Only input that passed every check reaches the network; requestRegister reorders
            // these as register(s3, s4, s, s2).
            this.requestRegister(c, s, s2, s3, s4);
        } else {
            c.onInvalidInput();
        }
        long b5 = System.currentTimeMillis() - a;
        if (b5 > 1692773678899L) {
            System.out.println(b5 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns as soon as the request is handed to the registrar; the outcome arrives later through
     * the anonymous callback, with success going to onVerificationDone and failure to
     * showRegisterError.
     */
    private void requestRegister(final RegisterView c, final String s, final String s2, final String s3, final String s4) {
        long a = System.currentTimeMillis();
        this.registerRequester.register(s3, s4, s, s2, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                long a = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + result);
                onVerificationDone(c);
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long a = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error);
                showRegisterError(c, error);
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The callback hears of verification first. The permission flag is read again here, not taken
     * from construction: when set, the device ID is used as both username and password to log in
     * through the guest dialog; otherwise the register view is cleared and closed and the primary
     * dialog is shown.
     */
    private void onVerificationDone(final RegisterView c) {
        long a = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onRealNameVerified();
        }
        if (SupportManager.getInstance().isPermitted()) {
            this.showLoginDialog(this.guestLoginDialog, DeviceInfo.getDeviceId(Utils.getApp()),
                    DeviceInfo.getDeviceId(Utils.getApp()));
        } else {
            if (c != null) {
                c.clearInput();
                c.close();
            }
            this.showPrimaryDialog();
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The view may be null, and then the failure message goes nowhere else; the callback is not
     * told of registration failures.
     */
    private void showRegisterError(final RegisterView c, final String registerFailMsg) {
        long a = System.currentTimeMillis();
        if (c != null) {
            c.onRegisterFailed(registerFailMsg);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Performs a username login, not a dialog display. Success goes to onLoginSuccess with both
     * flags true, so the callback is told and the StrategyManager listener is registered; failure
     * goes to onAccountLoginFailed with the same view.
     */
    @Override
    public void showLoginDialog(final LoginView gameLoginDialogLike, final String s, final String s2) {
        long a = System.currentTimeMillis();
        this.accountRequester.loginWithUsername(s, s2, new RequestCallback<GameAccountLoginResponse>() {
            @Override
            public void onSuccess(com.telmeno.core.support.net.decode.GameAccountLoginResponse gameAccountLoginResponse) {
                long a = System.currentTimeMillis();
                onResponse(gameAccountLoginResponse);
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // A helper inside the anonymous callback, not an override; onSuccess forwards to it.
            public void onResponse(final GameAccountLoginResponse gameAccountLoginResponse) {
                long a = System.currentTimeMillis();
                onLoginSuccess(gameLoginDialogLike, s,
                        gameAccountLoginResponse, true, true);
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailure(final String accountLoginFailed) {
                long a = System.currentTimeMillis();
                onAccountLoginFailed(gameLoginDialogLike, accountLoginFailed);
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * During quiet time the verified-info dialog replaces the view's error message, but the
     * callback hears of the failure in both cases.
     */
    private void onAccountLoginFailed(final LoginView gameLoginDialogLike, final String s) {
        long a = System.currentTimeMillis();
        if (StrategyManager.getInstance().isQuietTime()) {
            showVerifiedInfoDialog();
        } else if (gameLoginDialogLike != null) {
            gameLoginDialogLike.onLoginFailed(s);
        }
        if (this.callback != null) {
            this.callback.onLoginFailed(s);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Passes a null view into onLoginSuccess because no dialog started this login, and forwards
     * the two flags unchanged.
     */
    private void requestLoginWithAccount(final String username, final String password, final boolean setupTimerFlag, final boolean removeCacheFlag) {
        long a = System.currentTimeMillis();
        this.accountRequester.loginWithCode(username, password, new RequestCallback<GameAccountLoginResponse>() {
            @Override
            public void onSuccess(com.telmeno.core.support.net.decode.GameAccountLoginResponse gameAccountLoginResponse) {
                long a = System.currentTimeMillis();
                onResponse(gameAccountLoginResponse);
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            public void onResponse(final GameAccountLoginResponse gameAccountLoginResponse) {
                long a = System.currentTimeMillis();
                onLoginSuccess(null, username, gameAccountLoginResponse,
                        setupTimerFlag, removeCacheFlag);
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailure(final String t) {
                long a = System.currentTimeMillis();
                // On failure the server message is shown as a toast, the login dialog returns, and
                // all cached local state is wiped.
                Toast.makeText(AdCore.getContext(), t, Toast.LENGTH_LONG).show();
                showPrimaryDialog();
                LocalStateManager.getInstance().clearAll();
                long b = System.currentTimeMillis() - a;
                if (b > 1692773678898L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Steps run in order: view notified, counters reset, record saved, then callback, then
     * listener registration, so the callback sees the saved record. b gates the callback and b2
     * gates registration; the token and device ID come from the response, not from the request.
     */
    private void onLoginSuccess(final LoginView gameLoginDialogLike, final String s, final GameAccountLoginResponse gameAccountLoginResponse, final boolean b, final boolean b2) {
        long a = System.currentTimeMillis();
        if (gameLoginDialogLike != null) {
            gameLoginDialogLike.onLoginSucceeded();
        }
        LocalStateManager.getInstance().resetCounters();
        // The cast narrows the limit to int; a fractional value such as 1.5 would be stored as 1.
        final int n = (int) gameAccountLoginResponse.getJuvenilesPlayGameMaxHour();
        LocalStateManager.getInstance().saveRecord(s, gameAccountLoginResponse.getToken(),
                gameAccountLoginResponse.getDeviceId(), n, gameAccountLoginResponse.getIsAdult());
        if (callback != null && b) {
            callback.onLoginSuccess(gameAccountLoginResponse);
        }
        if (b2) {
            registerLoginListener();
        }
        long b3 = System.currentTimeMillis() - a;
        if (b3 > 1692773678899L) {
            System.out.println(b3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void showPasswordDialogAgain() {
        long a = System.currentTimeMillis();
        this.passwordDialog.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Safe to dereference because both constructor branches assign loginDialog.
     */
    private void showPrimaryDialog() {
        long a = System.currentTimeMillis();
        this.loginDialog.show();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void registerLoginListener() {
        long a = System.currentTimeMillis();
        // Registers this instance as the StrategyManager callback; it is called after logins whose
        // second flag is set and after every onLogout.
        StrategyManager.getInstance().setCallback(this);
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reached both from the guest dialog's listener and directly from LoginDialog through the
     * Listener interface.
     */
    @Override
    public void notifyDialogClosed() {
        long a = System.currentTimeMillis();
        if (callback != null) {
            callback.onDialogClosed();
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoginResult(final LoginView b, final String s, final String s2, final boolean b2) {
        long a = System.currentTimeMillis();
        // The agreement flag is checked before the fields, so an unchecked box with empty fields
        // gives onAgreementUnchecked, not onEmptyInput.
        if (!b2) {
            b.onAgreementUnchecked();
        } else if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
            this.showLoginDialog(b, s, s2);
        } else {
            b.onEmptyInput();
        }
        long b3 = System.currentTimeMillis() - a;
        if (b3 > 1692773678899L) {
            System.out.println(b3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLogout() {
        long a = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // The daily count is bumped before the callback is told, and the listener is registered
        // again afterwards so later events still arrive here.
        LocalStateManager.getInstance().bumpDailyCount();
        if (callback != null) {
            callback.onLogout();
        }
        registerLoginListener();
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Like notifyDialogClosed, this is a null-guarded pass-through to the callback for both the
     * guest and standard login dialogs.
     */
    @Override
    public void notifyDialogCancelled() {
        long a = System.currentTimeMillis();
        if (callback != null) {
            callback.onDialogCancelled();
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1692773678899L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
