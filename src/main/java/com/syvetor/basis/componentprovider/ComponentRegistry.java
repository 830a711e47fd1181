package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.answer.debug.AnswerDebugMenu;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.AppConfig;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequest;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.UserInfoCallback;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.SessionUtils;
import com.syvetor.main.LaunchActivity;
import com.syvetor.syhsdk.AdSdkManager;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;
import com.telmeno.core.debug.PermissionDebugLauncher;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.telmeno.core.deviceActivate.DeviceActivateState;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.ApiClient2;
import unnamed.AppConstants;
import unnamed.CdidManager;
import unnamed.DeviceIdProvider;
import unnamed.ChannelManager;
import unnamed.DeviceInfo;
import unnamed.LoadCallback;
import unnamed.PackageUtils;

/**
 * The app's service locator. Nothing registers services here (and ARouter finds no routes on this host), so the
 * locator creates the app's own service classes itself, once each.
 */
public final class ComponentRegistry {
    /** The registry as one object, the form some callers reach the locator by. */
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private ComponentRegistry() { }

    public ComponentProvider get() { return ComponentProvider.getInstance(); }

    public static final class ComponentProvider {
        private static final ComponentProvider INSTANCE = new ComponentProvider();
        private final Analytics analytics = new Analytics();
        private final Core core = new Core();
        private final Account account = new Account();
        private final AccountService accountService = new AccountService();
        private final DeviceService deviceService = new DeviceService();
        private final User user = new User();
        private final Platform platform = new Platform();
        private final Startup startup = new Startup();
        private final Feedback feedback = new Feedback();
        private final Settings settings = new Settings();
        private final ActivityProvider activityProvider = new ActivityProvider();
        private final ForegroundHandler foregroundHandler = new ForegroundHandler();
        private final InitService initService = new InitService();
        private final StatisticsService statisticsService = new StatisticsService();
        private final AppConfigService appConfig = new AppConfigService();
        private final ChannelService channelService = new ChannelService();
        private final LoadService loadService = new LoadService();
        private final SyhProvider syhProvider = new SyhProvider();
        private final Requester requester = new Requester();
        private final TestService testService = new TestService();

        public static ComponentProvider getInstance() { return INSTANCE; }
        public static ComponentProvider get() { return INSTANCE; }

        public Analytics getAnalytics() { return analytics; }
        public Core getCore() { return core; }
        public Account getAccount() { return account; }
        public AccountService getAccountService() { return accountService; }
        public DeviceService getDeviceService() { return deviceService; }
        public User getUser() { return user; }
        public User getUserService() { return user; }
        /** No push channel runs on this host. */
        public IPushService getPushService() { return null; }
        public Platform getPlatform() { return platform; }
        public Startup getStartup() { return startup; }
        public Feedback getFeedback() { return feedback; }
        public Settings getSettings() { return settings; }
        public ActivityProvider getActivityProvider() { return activityProvider; }
        public ForegroundHandler getForegroundHandler() { return foregroundHandler; }
        public InitService getInitService() { return initService; }
        public StatisticsService getStatisticsService() { return statisticsService; }
        public AppConfigService getAppConfig() { return appConfig; }
        public ChannelService getChannelService() { return channelService; }
        public LoadService getLoadService() { return loadService; }
        public SyhProvider getSyhProvider() { return syhProvider; }
        public Requester getRequester() { return requester; }
        public TestService getTestService() { return testService; }
    }

    /** Gives the ad SDK's start parameters to the app's code. */
    public static final class ComponentParamProvider {
        private static final ComponentParamProvider INSTANCE = new ComponentParamProvider();

        public static ComponentParamProvider getInstance() { return INSTANCE; }

        public SdkParams getParams() { return AdCore.getParams(); }
    }

    /** Analytics: the product and channel go with every event; a known user is handed to the session. */
    public static final class Analytics {
        public void init() {
            JSONObject properties = new JSONObject();
            try {
                properties.put("product", AppConstants.PRODUCT_CODE);
                properties.put("channel", ChannelManager.getChannel(AppContext.getContext()));
            } catch (JSONException e) {
                return;
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        }

        public void flush() {
            SessionUtils.setSessionUserId(ComponentProvider.getInstance().getAccount().getUserId());
        }
    }

    /** The app's core: it keeps the app's config and tells the ad SDK about consent. */
    public static final class Core {
        private AppConfig config;

        public String getDeviceId() {
            String id = android.provider.Settings.Secure.getString(AppContext.getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        }

        public String getDeviceType() {
            return Build.MODEL;
        }

        /** Nothing on this host reads the logging switch or the session token that the start hands in. */
        public void setLogging(Context context, boolean enabled) { }
        public void register(Application app, AppConfig appConfig) { config = appConfig; }
        public AppConfig getConfig() { return config; }
        public void setSessionToken(String token) { }

        public void start(Application app, AppConfig appConfig) {
            config = appConfig;
            AdCore.setPrivacyAgreed(true);
        }
    }

    /** The account the app knows: the backend's user of this install, which the account manager fetches. */
    public static final class Account {
        private static final String KEY_USER_ID = "account_user_id";
        private static final String KEY_CUSTOM_CHANNEL = "account_custom_channel";
        private String userId = "";

        public void refresh() {
            userId = Prefs.getInstance(AppContext.getContext()).getString(KEY_USER_ID, "");
            AccountManager.getInstance().fetchUserInfo(new UserInfoCallback() {
                @Override
                public void onSuccess(UserInfo user) {
                    Prefs.getInstance(AppContext.getContext()).putString(KEY_USER_ID, user.userId).save();
                    userId = user.userId;
                }

                @Override
                public void onError(String message) { }
            });
        }

        public String getUserId() { return userId; }

        public String getCustomChannel() {
            return Prefs.getInstance(AppContext.getContext()).getString(KEY_CUSTOM_CHANNEL, "");
        }
    }

    /** The account of this install, as the ad gates read it. */
    public static final class AccountService {
        public AccountInfo getAccountInfo() {
            AccountInfo info = new AccountInfo();
            info.installTime = PackageUtils.getFirstInstallTime(AppContext.getContext());
            return info;
        }

        /** the logged-in account, with the user's id as its name; null while nobody is logged in */
        public AccountInfo getAccount() {
            String userId = ComponentProvider.getInstance().getAccount().getUserId();
            if (TextUtils.isEmpty(userId)) return null;
            AccountInfo info = getAccountInfo();
            info.name = userId;
            return info;
        }

        /** Forgets the logged-in user. */
        public void logout() {
            Prefs.getInstance(AppContext.getContext()).putString(Account.KEY_USER_ID, "").save();
            ComponentProvider.getInstance().getAccount().userId = "";
        }

        public String getImsi() {
            return DeviceInfo.getSubscriberId(AppContext.getContext());
        }
    }

    /** What the app knows about this device and its install, for the debug pages. */
    public static final class DeviceService {
        public String getRootUrl() { return NetConfigHelper.getHost(true); }
        public String getDefaultRootUrl() { return NetConfigHelper.getHost(false); }
        public String getDeviceCode(Context context) { return DeviceInfo.getDeviceId(context); }
        public String getCustomChannel() { return ComponentProvider.getInstance().getAccount().getCustomChannel(); }

        public MdidInfoBean getMdidInfo() {
            return new MdidInfoBean(AdCore.getDeviceIdentifiers().getOaid(), AdCore.getDeviceIdentifiers().getCdid());
        }

        /** whether the backend has activated this device, the channel it gave, the logged-in user */
        public DeviceActivateBean getDeviceActivateBean() {
            com.telmeno.core.deviceActivate.DeviceActivateBean answer = DeviceActivateManager.getInstance().getActivateBean();
            AccountInfo account = ComponentProvider.getInstance().getAccountService().getAccount();
            return new DeviceActivateBean(DeviceActivateState.getInstance().isActivated() ? 1 : 0, answer == null ? "" : answer.activityChannel,
                    account == null ? "" : account.name);
        }

        /** Shows the logged-in user of this install on a debug page. */
        public void showAccount(Activity activity) {
            AccountInfo account = ComponentProvider.getInstance().getAccountService().getAccount();
            DebugToolsLauncher.with(activity).addModel(DebugModel.newDebugModel(activity, "")
                    .appendItem(new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                        @Override public String showTitle() { return "user"; }
                        @Override public String defaultValue() { return account == null ? "" : account.name; }
                    }))).show();
        }
    }

    /** The user's profile in analytics. */
    public static final class User {
        public String getUserId() {
            return ComponentProvider.getInstance().getAccount().getUserId();
        }

        public void syncProfile() {
            String userId = ComponentProvider.getInstance().getAccount().getUserId();
            if (TextUtils.isEmpty(userId)) return;
            JSONObject profile = new JSONObject();
            try {
                profile.put("user_id", userId);
            } catch (JSONException e) {
                return;
            }
            SensorsDataAPI.sharedInstance().profileSet(profile);
        }
    }

    /** The platform the app runs its modules on. */
    public static final class Platform {
        private Application application;

        public void attach(Application app) { application = app; }
        public Application getApplication() { return application; }
    }

    /** Start-up of the ad SDK (launch) and of what follows consent (start). */
    public static final class Startup {
        public void launch(Application app) {
            AppConfig config = ComponentProvider.getInstance().getCore().getConfig();
            SdkParams params = AdSdkManager.getInstance().initSdk(config.sdkParams);
            params.setMainActivityClass(config.launchActivity);
            AdCore.init(app, params);
        }

        /** After consent: the device ids. */
        public void start() {
            CdidManager.getInstance().init(AdCore.getApplication(), AdCore.getParams());
            DeviceIdProvider.init(AdCore.getApplication());
        }
    }

    /** Feedback: bound to the app once consent is given; no feedback channel runs on this host. */
    public static final class Feedback {
        public void bind(Application app) { }
    }

    /** The app's settings, applied after start-up: pending preference changes are written. */
    public static final class Settings {
        public void apply() {
            Prefs.flush(AppContext.getContext());
        }
    }

    /** The activity that stays off the activity stack: the launcher. */
    public static final class ActivityProvider {
        public String getExcludedActivityName() {
            return LaunchActivity.class.getSimpleName();
        }
    }

    /** Follows the app into and out of the foreground. */
    public static final class ForegroundHandler {
        private boolean foreground;

        public boolean shouldSkipSplash() { return false; }
        public void onAppForeground() { foreground = true; }
        public void onAppBackground() { foreground = false; }
        public boolean isForeground() { return foreground; }
    }

    /** Told by the ad SDK when it is ready; nothing in the app waits for it. */
    public static final class InitService {
        public void onInitCallback() { }
    }

    /** Events the ad SDK passes on to the app's analytics. */
    public static final class StatisticsService {
        public void track(String eventName, JSONObject properties) {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        }
    }

    /** The app's identity for the backend. */
    public static final class AppConfigService {
        public String getProductId() { return AppConstants.PRODUCT_CODE; }
    }

    /** Changes the channel the app reports (debug menu). */
    public static final class ChannelService {
        public void changeChannel(int channelCode, Runnable onSuccess, Runnable onFailure) {
            ChannelManager.setChannelCode(AppContext.getContext(), channelCode);
            ChannelManager.channel = null;
            if (onSuccess != null) onSuccess.run();
        }
    }

    /** Logs the user in: the account manager's sign-in (WeChat). */
    public static final class LoadService {
        public void load(Activity activity, LoadCallback callback) {
            AccountManager.getInstance().login(activity, callback);
        }
    }

    /** The ad SDK's tasks for the app: a task loads and shows the ad of a position; start opens the SDK's own pages. */
    public static final class SyhProvider {
        public SyhTask createTask(SyhRequest request) { return new SyhTask(request); }

        public void start(Activity activity) { new PermissionDebugLauncher(activity).requestPermissions(); }
    }

    /** Asks the backend with the app's common params (the debug menu's simulated VIP gift). */
    public static final class Requester {
        public void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            try {
                ApiClient2.getInstance().sendWithCommonParams(listener, errorListener);
            } catch (Exception e) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    /** The test page another component adds to the app's debug tools: the answer component's switch. */
    public static final class TestService {
        public DebugModel getDebugModel() { return AnswerDebugMenu.buildDebugModel(); }
    }
}
