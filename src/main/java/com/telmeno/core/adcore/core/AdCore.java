package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.baiducore.BaiduSource;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.meishucore.MeishuSource;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.telmeno.core.base.log.LogConfigManager;
import com.telmeno.core.csjcore.CsjSource;
import com.telmeno.core.kuaishoucore.KuaiShouSource;

import org.json.JSONObject;

import unnamed.ConfigProvider;
import unnamed.AppConstants;
import unnamed.DeviceInfo;
import unnamed.LocalIdStore;

/** The ad SDK's core: started once by the app with its SdkParams, then asked for them from everywhere. */
public final class AdCore {
    private static final AdCore INSTANCE = new AdCore();
    private static Application application;
    private static SdkParams params = new SdkParams();
    private static final UserIdentity userIdentity = new UserIdentity();
    private static boolean initialized;
    private static boolean privacyAgreed;

    /** Tells the app that the SDK is ready. */
    public interface InitCallback {
        void onInitFinished();
    }

    /** The ids the SDK knows the device and user by. */
    public static class UserIdentity {
        private String cdid = "";
        private String oaid = "";

        public String getCdid() { return cdid; }
        public String getOaid() { return oaid; }
    }

    private AdCore() { }

    public static AdCore getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Application app, SdkParams sdkParams) {
        application = app;
        params = sdkParams;
        userIdentity.oaid = sdkParams.getOaid() == null ? "" : sdkParams.getOaid();
        LogConfigManager.getInstance().setEnabledConfigs(sdkParams.getLogConfigs());
        // The image loader that the native ad styles display their icons and images with.
        unnamed.ImageLoaderHelper.initImageLoader(app);
        ConfigProvider.Config config = ConfigProvider.getInstance().getConfig();
        AdSource.register(new BaiduSource());
        AdSource.register(new GDTSource(app, config.text("gdt.app.id")));
        AdSource.register(new SigmobSource(app, config.text("sigmob.app.id"), config.text("sigmob.app.key")));
        AdSource.register(new MeishuSource());
        CsjSource.init(app);
        KuaiShouSource.init(app);
        initialized = true;
        // The statistics sink with its upload filter, and the install tracking of clicks before this start.
        unnamed.StatManager.getInstance(app).init(new unnamed.EventFilterFactory().createFilter());
        unnamed.InstallTracker.getInstance().resumePending();
        // The ad networks' ids kept from the last start.
        unnamed.AdSourceConfigManager.init();
        // The positions' configs from the backend, and the 25-minute refresh of the ad trackers.
        new unnamed.AdConfigRequest(app).requestAdConfig(String.valueOf(sdkParams.getNetMode()));
        unnamed.AdRefreshScheduler.scheduleRefresh();
        // The device's activation with the backend.
        com.telmeno.core.deviceActivate.DeviceActivateManager.getInstance().activate(app);
        if (sdkParams.initCallback != null) sdkParams.initCallback.onInitFinished();
    }

    public static boolean isInitialized() { return initialized; }
    /** 1 once the SDK has been started, else 0. */
    public static int getStatus() { return initialized ? 1 : 0; }
    public static SdkParams getConfig() { return params; }
    public static String getProductId() { return AppConstants.PRODUCT_CODE; }
    public static String getAppInfo() { return params.getAppInfo(); }
    /** Baidu's app id for this app, from the app's settings (empty: none given). */
    public static String getBaiduAppSid() { return ConfigProvider.getInstance().getConfig().text("baidu.app.sid"); }
    public static String getAppSid() { return getBaiduAppSid(); }
    /** The app hands the SDK no task filter. */
    public static Class<?> getTaskFilterClass() { return null; }
    public static Application getApplication() { return application; }
    public static Context getContext() { return application; }
    public static SdkParams getParams() { return params; }
    public static boolean isDebug() { return params.isDebug(); }
    public static boolean isDebugMode() { return params.isDebug(); }
    public static boolean isDebugEnabled() { return params.isDebug(); }
    public static String getChannel() { return params.getChannel(); }
    public static String getAppKey() { return params.getAppKey(); }
    public static String getAppId() { return params.getAppKey(); }
    public static String getPrimaryChannel() { return params.getIdentifiers().size() > 1 ? params.getIdentifiers().get(1) : ""; }
    public static String getFallbackChannel() { return params.getDefaultVendorName(); }
    public static UserIdentity getUserIdentity() { return userIdentity; }
    public static UserIdentity getDeviceIdentifiers() { return userIdentity; }
    public static void setCdid(String cdid) { userIdentity.cdid = cdid; }
    /** Hands an SDK event to the app's statistics hook (SdkParams' statistics class). */
    public static void report(String eventName, JSONObject properties) {
        Class<?> statisticsClass = params.getStatisticsClass();
        if (statisticsClass == null || !IThirdPartyStatistics.class.isAssignableFrom(statisticsClass)) return;
        try {
            ((IThirdPartyStatistics) statisticsClass.getDeclaredConstructor().newInstance())
                    .execUpload(application, eventName, properties);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /** the device and screen the activity runs on, and the app's version */
    public static String getClientInfo(Activity activity) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return android.os.Build.MODEL + " " + metrics.widthPixels + "x" + metrics.heightPixels + " "
                + DeviceInfo.getAppVersionName(activity);
    }

    /** the value this device keeps for the key (an app key's device id) */
    public static String getValueForKey(String key) {
        return LocalIdStore.getOrCreateValue(getContext(), key);
    }

    /** The order id an H5 page handed over (JsonRouter), kept for the pages that follow. */
    private static String configValue;
    public static void setConfigValue(String value) { configValue = value; }
    public static String getConfigValue() { return configValue; }

    public static boolean isPrivacyAgreed() { return privacyAgreed; }
    public static void setPrivacyAgreed(boolean agreed) { privacyAgreed = agreed; }


    /** Extra config the app gave the SDK, reported with the statistics; none is given here. */
    public String getExtraConfig() { return null; }

    /** The value the app reports with the statistics; none is given here. */
    public String getReportValue() { return null; }
}
