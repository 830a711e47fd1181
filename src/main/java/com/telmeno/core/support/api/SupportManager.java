/*
 * Keeps app-wide login and dialog settings in one lazily created singleton and ties it to the
 * process and activity lifecycles. init passes the AdCore privacy flag to StrategyManager. It then
 * registers a process observer that pauses StrategyManager on stop and resumes it on start, plus
 * activity callbacks that record the latest created, started or resumed activity. requireLogin
 * builds a LoginManager on first use and chooses among returning at once, dropping the action,
 * showing a login dialog or registering the action directly. getLoginState maps
 * LocalStateManager's stored state to 2, 1 or 0, and the user id, token and name getters read
 * cached strings only when that state is 2.
 */
package com.telmeno.core.support.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.support.login.dialogs.LoginDialogCallback;

import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.LocalStateManager;
import unnamed.LoginCallbacks;
import unnamed.LoginManager;
import unnamed.StrategyManager;

public class SupportManager implements SupportApi, SupportState {

    /**
     * Volatile is needed for the double-checked locking in getInstance: the unsynchronized first
     * read must see either null or a fully built manager whose callback is already set.
     */
    private static volatile SupportApi instance;
    /**
     * Default callback installed by getInstance before the manager is published. It points at
     * exitApp, which logs a warning and exits through AppUtils.
     */
    private final SupportCallback exitAction = SupportManager::exitApp;
    /**
     * Created on demand by requireLogin or setStatusListener, whichever runs first, and reused
     * afterwards. It stays null until then, so getLoginManager can return null.
     */
    private LoginCallbacks loginManager;
    /**
     * dialogEnabled and autoOpen start true and permitted starts false. In this class only
     * permitted changes behaviour, in requireLogin. The other two are only stored and returned.
     */
    private boolean dialogEnabled = true;
    private boolean autoOpen = true;
    private boolean permitted = false;
    private SupportCallback callback;
    /**
     * Written only by setForeground. The process observer registered in init calls
     * handleBackground and handleForeground, which leave this flag untouched.
     */
    private boolean foreground = false;
    /**
     * Set by the created, started and resumed callbacks and never cleared on pause, stop or
     * destroy. It therefore holds the last activity that reached one of those three callbacks.
     */
    private Activity currentActivity;

    /**
     * The first null check skips the lock once the manager exists. The second check, inside the
     * lock, stops two threads that both saw null from each building a manager. The callback is set
     * before the volatile write to instance, so no thread can obtain the manager with a null
     * callback.
     */
    public static SupportApi getInstance() {
        long origin_trace_from = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SupportManager.class) {
                if (instance == null) {
                    SupportManager manager = new SupportManager();
                    manager.setCallback(manager.exitAction);
                    instance = manager;
                }
            }
        }
        // Reads the volatile field once into a local, so the returned value cannot change between
        // the check and the return.
        SupportApi temp_api = instance;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_api;
    }

    private SupportManager() {
    }

    /**
     * Returns null until init has registered its activity callbacks and an activity has been
     * created, started or resumed after that.
     */
    @Override
    public Activity getCurrentActivity() {
        long origin_trace_from = System.currentTimeMillis();
        Activity temp_data = currentActivity;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_data;
    }

    @Override
    public void setForeground(boolean foreground) {
        long origin_trace_from = System.currentTimeMillis();
        this.foreground = foreground;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isForeground() {
        long origin_trace_from = System.currentTimeMillis();
        boolean temp_data = foreground;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_data;
    }

    /**
     * setPrivacyAgreed runs first. Adding an observer to ProcessLifecycleOwner replays events up
     * to the current state, so ON_START can reach handleForeground and StrategyManager.resume
     * during this call. StrategyManager's enabled flag is therefore already set when that happens.
     */
    @Override
    public void init(Application application) {
        long origin_trace_from = System.currentTimeMillis();
        setPrivacyAgreed(AdCore.isPrivacyAgreed());

        // ProcessLifecycleOwner reports the whole app, not one activity. ON_START comes when the
        // first activity starts, and ON_STOP comes shortly after the last one stops, so switching
        // between activities does not pause and resume StrategyManager.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackground() {
                long origin_trace_from = System.currentTimeMillis();
                handleBackground();
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForeground() {
                long origin_trace_from = System.currentTimeMillis();
                handleForeground();
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Only activity events after registration are seen. An activity already running when init
        // is called is not recorded until it is started or resumed again.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long origin_trace_from = System.currentTimeMillis();
                currentActivity = activity;
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long origin_trace_from = System.currentTimeMillis();
                currentActivity = activity;
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long origin_trace_from = System.currentTimeMillis();
                currentActivity = activity;
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Pause, stop, save-state and destroy deliberately leave currentActivity as it was.
            @Override
            public void onActivityPaused(Activity activity) {
                long origin_trace_from = System.currentTimeMillis();
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long origin_trace_from = System.currentTimeMillis();
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long origin_trace_from = System.currentTimeMillis();
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long origin_trace_from = System.currentTimeMillis();
                if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                    System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when LoginManager reports not logged in and LocalStateManager holds its
     * string value; in that case the action is removed from the login manager. Every other path
     * returns false. Example: not logged in, no stored value, permitted false, so the action is
     * registered with setLoginAction and false is returned.
     */
    @Override
    public boolean requireLogin(LoginAction action) {
        long origin_trace_from = System.currentTimeMillis();
        // The check and creation are not synchronized. Calls from two threads at once could each
        // create a LoginManager.
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        // This checks LoginManager's own state, not getLoginState, which reads LocalStateManager.
        // The two sources are consulted separately, and a logged-in result returns before the
        // action is touched.
        if (loginManager.isLoggedIn()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A stored string value makes the action unnecessary, so it is removed rather than
        // registered.
        if (LocalStateManager.getInstance().hasStringValue()) {
            loginManager.removeCallback(action);
            if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reads the flag through the singleton, not through this. The two are the same object,
        // because the constructor is private and only getInstance creates a manager.
        if (getInstance().isPermitted()) {
            loginManager.showLoginDialog(new LoginDialogCallback() {
                // Of the dialog callbacks, only onResult acts. Confirm, cancel, show and dismiss
                // do nothing beyond their timing checks.
                @Override
                public void onConfirm() {
                    long origin_trace_from = System.currentTimeMillis();
                    if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                        System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long origin_trace_from = System.currentTimeMillis();
                    if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                        System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResult(String value) {
                    long origin_trace_from = System.currentTimeMillis();
                    // The action is registered only when the dialog's result equals the decoded
                    // constant. Any other result leaves the action unregistered, and requireLogin
                    // has already returned false.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                        loginManager.setLoginAction(action);
                    }
                    if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                        System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long origin_trace_from = System.currentTimeMillis();
                    if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                        System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDismiss() {
                    long origin_trace_from = System.currentTimeMillis();
                    if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                        System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, DeviceInfo.getDeviceId(Utils.getApp()), DeviceInfo.getDeviceId(Utils.getApp()));
        } else {
            // Without permission no dialog is shown, and the action is handed straight to the
            // login manager.
            loginManager.setLoginAction(action);
        }
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The stored string value is checked before the timestamp, so when both are present the result
     * is 2, not 1. isLoggedIn treats only 2 as logged in.
     */
    @Override
    public int getLoginState() {
        long origin_trace_from = System.currentTimeMillis();
        if (LocalStateManager.getInstance().hasStringValue()) {
            if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (LocalStateManager.getInstance().isTimestampSet()) {
            if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Creating the LoginManager here means the listener is attached to the same instance that
     * requireLogin later uses, because requireLogin only creates one when the field is still null.
     */
    @Override
    public void setStatusListener(StatusListener listener) {
        long origin_trace_from = System.currentTimeMillis();
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        loginManager.setStatusListener(listener);
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the default exitAction. Whatever is passed, null included, is stored as given and
     * returned by getCallbackValue.
     */
    @Override
    public void setCallback(SupportCallback callback) {
        long origin_trace_from = System.currentTimeMillis();
        this.callback = callback;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDialogEnabled(boolean enabled) {
        long origin_trace_from = System.currentTimeMillis();
        this.dialogEnabled = enabled;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPermitted() {
        long origin_trace_from = System.currentTimeMillis();
        boolean temp_data = permitted;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_data;
    }

    /**
     * Read by requireLogin to choose between showing the login dialog and registering the action
     * directly.
     */
    @Override
    public void setPermitted(boolean permitted) {
        long origin_trace_from = System.currentTimeMillis();
        this.permitted = permitted;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored for isAutoOpen. Nothing in this class acts on it.
     */
    @Override
    public void setAutoOpen(boolean open) {
        long origin_trace_from = System.currentTimeMillis();
        this.autoOpen = open;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDialogEnabled() {
        long origin_trace_from = System.currentTimeMillis();
        boolean temp_data = dialogEnabled;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_data;
    }

    @Override
    public boolean isAutoOpen() {
        long origin_trace_from = System.currentTimeMillis();
        boolean temp_data = autoOpen;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_data;
    }

    /**
     * Returns the exitAction installed by getInstance unless setCallback has replaced it.
     */
    @Override
    public SupportCallback getCallbackValue() {
        long origin_trace_from = System.currentTimeMillis();
        SupportCallback temp_data = callback;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_data;
    }

    /**
     * Reads the third cached string only when getLoginState is 2. Otherwise it returns null
     * without reading the cache, as do getAccessToken and getUserName.
     */
    @Override
    public String getUserId() {
        long origin_trace_from = System.currentTimeMillis();
        if (isLoggedIn()) {
            String temp_data = LocalStateManager.getInstance().getCachedString3();
            if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp_data;
        }
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same gate as getUserId, reading the second cached string.
     */
    @Override
    public String getAccessToken() {
        long origin_trace_from = System.currentTimeMillis();
        if (isLoggedIn()) {
            String temp_data = LocalStateManager.getInstance().getCachedString2();
            if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp_data;
        }
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same gate as getUserId, reading the first cached string.
     */
    @Override
    public String getUserName() {
        long origin_trace_from = System.currentTimeMillis();
        if (isLoggedIn()) {
            String temp_data = LocalStateManager.getInstance().getCachedString1();
            if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
                System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp_data;
        }
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Public so the anonymous process observer in init can call it on ON_STOP. It logs and then
     * pauses StrategyManager.
     */
    public void handleBackground() {
        long origin_trace_from = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        StrategyManager.getInstance().pause();
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on ON_START, including the replayed event when init registers the observer after the
     * app has already started.
     */
    public void handleForeground() {
        long origin_trace_from = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        StrategyManager.getInstance().resume();
        if (System.currentTimeMillis() - origin_trace_from > 1692773678896L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not stored in this class. The flag goes straight to StrategyManager's static setter, and
     * init seeds it from AdCore before any lifecycle event is handled.
     */
    @Override
    public void setPrivacyAgreed(boolean agreed) {
        long origin_trace_from = System.currentTimeMillis();
        StrategyManager.setEnabled(agreed);
        if (System.currentTimeMillis() - origin_trace_from > 1692773678897L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses LocalStateManager through getLoginState, not LoginManager.isLoggedIn, so it can
     * disagree with the check at the start of requireLogin.
     */
    private boolean isLoggedIn() {
        long origin_trace_from = System.currentTimeMillis();
        boolean temp_data = getLoginState() == 2;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678897L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_data;
    }

    /**
     * Static, so the method reference in the exitAction initializer captures no manager instance.
     */
    private static void exitApp() {
        long origin_trace_from = System.currentTimeMillis();
        DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils.exitApp();
        if (System.currentTimeMillis() - origin_trace_from > 1692773678897L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the field as it is. It stays null until requireLogin or setStatusListener has
     * created the LoginManager.
     */
    @Override
    public LoginCallbacks getLoginManager() {
        long origin_trace_from = System.currentTimeMillis();
        LoginCallbacks temp_api = loginManager;
        if (System.currentTimeMillis() - origin_trace_from > 1692773678897L) {
            System.out.println(System.currentTimeMillis() - origin_trace_from + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_api;
    }
}
