/*
 * Brings up the app's SDKs and components in two phases, with a consent check between them.
 * startup() prepares storage, pre-initializes Umeng without fully starting it, installs the
 * network request interceptor and registers lifecycle callbacks. initWithConfig(...) then stores
 * the AppConfig, registers components, sets device super properties and starts services.
 * Analytics, crash reporting and the core start all run through initAnalytics(), reached either
 * from initWithConfig when SessionState already records agreement or later from enableAnalytics().
 * The static sdkStarted flag tells enableAnalytics that one of these paths has already run.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.componentprovider.syh.bean.AppConfig;
import com.syvetor.basis.componentprovider.syh.bean.ModuleConfig;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AnalyticsHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.ProcessHelper;
import com.syvetor.basis.utils.SessionState;
import com.syvetor.basis.utils.StorageManager;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {
    /**
     * Assigned during class initialization from the holder, so the single instance is built the
     * first time AppInitializer is touched, and AppContext.get() must already return the
     * application by then.
     */
    private static final AppInitializer instance = InstanceHolder.INSTANCE;
    private Application appContext;
    /**
     * Set only by initWithConfig. initComponents and trackLaunch write launchActivity into it, so
     * either would throw NullPointerException if it ran before this is set.
     */
    private AppConfig config;
    /**
     * Static and shared across calls. It is set true by initWithConfig when consent already
     * exists, or by enableAnalytics, after which enableAnalytics returns at once.
     */
    private static boolean sdkStarted = false;

    private AppInitializer() {
        appContext = AppContext.get();
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    private static class InstanceHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }

    public void startup() {
        // Re-reads the application so this field matches AppContext at startup time; the Umeng,
        // lifecycle and component setup all use this field.
        appContext = AppContext.get();
        StorageManager.getInstance().initialize();
        // Only preInit runs here. The full UMConfigure.init waits for initUmengCrash, which is
        // reached only after consent.
        initUmeng();
        initNetwork();
        AppLifecycleManager.getInstance().registerCallbacks(appContext);
    }

    public void initWithConfig(AppConfig appConfig) {
        config = appConfig;

        // Analytics init runs here unconditionally and runs again inside initAnalytics after
        // consent.
        ComponentRegistry.ComponentProvider.getInstance().getAnalytics().init();

        ProcessHelper.setup(appContext);

        AnalyticsHelper.setup(appContext);

        // Runs off the main thread; initBackgroundTasks routes the account refresh back to the
        // main thread.
        ThreadDispatcher.postToBackground(AppInitializer::initBackgroundTasks);

        initComponents();

        try {
            JSONObject json = new JSONObject();
            // Device id and type become super properties attached to each later Sensors event. A
            // JSONException skips the registration and nothing else.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentRegistry.ComponentProvider.getInstance().getCore().getDeviceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentRegistry.ComponentProvider.getInstance().getCore().getDeviceType());
            SensorsDataAPI.sharedInstance().registerSuperProperties(json);
        } catch (JSONException e) {
            // Do nothing
        }

        // Users who agreed in an earlier session get analytics now; everyone else waits for
        // enableAnalytics.
        if (SessionState.getInstance().isAgreed()) {
            sdkStarted = true;
            initAnalytics();
        }

        // Runs whether or not consent was given.
        startServices();
    }

    private static void initBackgroundTasks() {
        // The account refresh is handed to the main thread, while Prefs.init continues on this
        // background thread.
        ThreadDispatcher.postToMainThread(AppInitializer::runBackgroundInit);
        Prefs.init();
    }

    private static void runBackgroundInit() {
        ComponentRegistry.ComponentProvider.getInstance().getAccount().refresh();
    }

    private void initAnalytics() {
        // trackLaunch also starts the core component and the session, so it needs config already
        // set by initWithConfig.
        trackLaunch();
        initUmengCrash();
        // Flushes pending analytics when the account has a non-empty user id but SessionState does
        // not report a login.
        if (!TextUtils.isEmpty(ComponentRegistry.ComponentProvider.getInstance().getAccount().getUserId()) && !SessionState.getInstance().isLoggedIn()) {
            ComponentRegistry.ComponentProvider.getInstance().getAnalytics().flush();
        }
        ComponentRegistry.ComponentProvider.getInstance().getAnalytics().init();
        ComponentRegistry.ComponentProvider.getInstance().getUser().syncProfile();

        String appId = NetConfigHelper.getAppId(AppContext.get());
        // Identifies the Sensors user by the product code joined to the app id through a decoded
        // string; enableAnalytics repeats the same identify.
        SensorsDataAPI.sharedInstance().identify(AppConstants.PRODUCT_CODE + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(appId)) {
                // Takes the last character of the app id and lowercases it, so "A1B" gives 'b' and
                // "x9" gives '9'. The two group codes, one derived from this character and one
                // from the id's tail, are stored with it.
                char charValue = appId.charAt(appId.length() - 1);
                charValue = Character.toLowerCase(charValue);
                int charGroup = GroupCodeUtils.charToGroup8(charValue);
                int numGroup = GroupCodeUtils.getTrailingGroup(appId);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charValue);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charGroup);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), numGroup);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);

            // Any exception in this block, including one from attachProperties, is ignored, so the
            // platform attach below still runs.
            AnalyticsHelper.attachProperties(json, true);
        } catch (Exception e) {
            // Do nothing
        }
        ComponentRegistry.ComponentProvider.getInstance().getPlatform().attach(appContext);
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(AppInfoProvider.isDebug());
        // The app key comes from manifest meta-data. The channel goes through String.valueOf, so a
        // null channel is passed on as the text "null".
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelManager.getChannel(appContext));

        UMConfigure.preInit(appContext, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initUmengCrash() {
        String channel = String.valueOf(ChannelManager.getChannel(AppContext.get()));
        String version = Integer.toString(PackageUtils.getVersionCode(AppContext.get(), AppContext.get().getPackageName()));
        String versionName = PackageUtils.getVersionName(AppContext.get(), AppContext.get().getPackageName());
        // In debug builds this is the session's default channel; in release builds it is the fixed
        // AppConstants channel id. It is used as the crash version label, appended to the crash
        // callback text and passed to CrashLogWriter.
        String text = Integer.toString(AppInfoProvider.isDebug() ? SessionState.getInstance().getDefaultChannel() : AppConstants.CHANNEL_ID);
        String umAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the only full Umeng init, so it happens only once initAnalytics runs after
        // consent.
        UMConfigure.init(AppContext.get(), umAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, AppConstants.PUSH_SECRET);
        UMCrash.setAppVersion(versionName,text,version);

        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
            }
        });

        CrashLogWriter.getInstance().reportCrash(channel, versionName, text);
    }

    private void initNetwork() {
        // Sets up unencrypted, single-attempt requests with a 7-second timeout against the default
        // host. This config is used only to build the interceptor below.
        NetConfig netConfig = NetConfig.builder()
                .setEncrypted(false)
                .setRetries(0)
                .setTimeoutSeconds(7)
                .setHost(AppConstants.DEFAULT_HOST)
                .build();

        InterceptorRegistry.setRequestInterceptor(new RequestInterceptor(netConfig) {
            @Override
            public boolean shouldRetry(int statusCode, String bodyText) {
                // The retry decision ignores status code and body: debug builds always answer
                // true, release builds false.
                return AppInfoProvider.isDebug();
            }
        });
    }

    private void initComponents() {
        // Core logging is on for registration; trackLaunch turns it off before the core is
        // started.
        ComponentRegistry.ComponentProvider.getInstance().getCore().setLogging(appContext, true);
        
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.apply();

        // 应用层动态设置启动 Activity
        config.launchActivity = MainActivity.class;
        ComponentRegistry.ComponentProvider.getInstance().getCore().register(appContext, config);

        if (AppInfoProvider.isDebug()) {
            // Debug builds use the app id as the session token.
            ComponentRegistry.ComponentProvider.getInstance().getCore().setSessionToken(NetConfigHelper.getAppId(appContext));
        }

        ComponentRegistry.ComponentProvider.getInstance().getStartup().launch(appContext);
    }

    private void trackLaunch() {
        // A non-empty custom channel from the account overrides ChannelManager's channel for the
        // launch event; an empty or null value falls back to ChannelManager.
        String customChannel = ComponentRegistry.ComponentProvider.getInstance().getAccount().getCustomChannel();
        String channelToUse = TextUtils.isEmpty(customChannel) ? ChannelManager.getChannel(AppContext.get()) : customChannel;

        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelToUse);
            SensorsDataAPI.sharedInstance().track("app_launch", props);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Besides the launch event, this method switches core logging off, starts the core, binds
        // feedback and starts the session, so it is the real startup step after consent.
        ComponentRegistry.ComponentProvider.getInstance().getCore().setLogging(appContext, false);
        // Reapplied before start so the core starts with MainActivity as its launch activity, even
        // though initComponents set it earlier.
        config.launchActivity = MainActivity.class;
        ComponentRegistry.ComponentProvider.getInstance().getCore().start(appContext, config);
        ComponentRegistry.ComponentProvider.getInstance().getFeedback().bind(AppContext.get());
        startSession();
    }

    private void startServices() {
        ComponentRegistry.ComponentProvider.getInstance().getSettings().apply();
    }

    public void startSession() {
        // Also reached from trackLaunch once the core has started.
        ComponentRegistry.ComponentProvider.getInstance().getStartup().start();
    }

    public void enableAnalytics() {
        // Stops initAnalytics from running again after initWithConfig or an earlier call of this
        // method has already set the flag.
        if (sdkStarted) { return; }
        sdkStarted = true;
        // Consent is stored before analytics runs, and Sensors data collection is enabled only
        // after initAnalytics returns.
        SessionState.getInstance().markPrivacyAgreed();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppConstants.PRODUCT_CODE + StringDecoder.decode(new byte[]{}, new byte[]{}) + NetConfigHelper.getAppId(AppContext.get()));
    }
}
