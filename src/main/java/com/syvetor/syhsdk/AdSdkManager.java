/*
 * Builds the ad core's SdkParams once and hands back the same object on every later call. initSdk
 * fills one builder chain with fixed constants, values from the network config helper, the
 * channel, the app name, manifest meta-data and fields of the caller's bean. It also wires in
 * three hooks: a static init callback, a common-params supplier and AdStatistics as the statistics
 * class. buildLogConfigs turns the bean's log flags into the array of log categories. The manager
 * itself is a holder-idiom singleton.
 */
package com.syvetor.syhsdk;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.SdkConfigUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.CommonParamsProvider;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.DeviceActivateState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ChannelManager;
import unnamed.EnvironmentChecker;
import unnamed.PrejudgeNatureChecker;

public class AdSdkManager {

    /**
     * Stays null until the first initSdk call; after that it is never rebuilt.
     */
    private SdkParams sdkInstance;
    /**
     * Reads the holder's field, and JVM class initialization runs the holder's initializer exactly
     * once, so only one instance ever exists.
     */
    private static final AdSdkManager INSTANCE = AdSdkManager.InstanceHolder.INSTANCE;

    private static class InstanceHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    /**
     * Private, so the holder is the only place that constructs the manager.
     */
    private AdSdkManager() { }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call's params take effect; any later call returns the cached object and
     * ignores its argument, even if it differs.
     */
    public SdkParams initSdk(com.syvetor.basis.componentprovider.syh.bean.SdkParams params) {
        if (null == sdkInstance) {
            // The environment code passed early in the chain is 0 for test, 2 for pre and 1
            // otherwise; test is checked first, so if both checks were true the code would be 0. A
            // null logConfig in params falls back to the default categories, and the final a()
            // builds the object.
            sdkInstance = SdkParams.N()
                    .a(params.debug)
                    .a(NetConfigHelper.isTestEnvironment() ? 0 : NetConfigHelper.isPreEnvironment() ? 2 : 1)
                    .a(AppConstants.CONFIG_VALUE_22)
                    .b(AppConstants.CONFIG_VALUE_27).c(AppConstants.CONFIG_VALUE_28).d(AppConstants.CONFIG_VALUE_28).Q(AppConstants.CONFIG_VALUE_29)
                    .ak(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(AppConstants.CONFIG_VALUE_43)
                    .p(ChannelManager.getChannel(AppContext.getApplication())).u(AppConstants.CONFIG_VALUE_67)
                    .b(AppConstants.CONFIG_VALUE_68)
                    .c(AppConstants.CONFIG_VALUE_10).s(AppContext.getApplication().getResources().getString(R.string.app_name)).r("")
                    .a((AdCore.InitCallback) AdSdkManager::triggerInitCallback)
                    .g(AppConstants.CONFIG_VALUE_30)
                    .h(AppConstants.CONFIG_VALUE_31)
                    .v(AppConstants.CONFIG_VALUE_11)
                    .a((CommonParamsProvider) AdSdkManager::buildCommonParams)
                    .a((com.telmeno.core.adcore.core.b) null)
                    .aj(AppContext.getApplication().getResources().getString(R.string.app_name))
                    .h(false).G(AppConstants.CONFIG_VALUE_42).A(AppConstants.CONFIG_VALUE_49).B(AppConstants.CONFIG_VALUE_50)
                    .H(AppConstants.CONFIG_VALUE_51)
                    .j(AppConstants.CONFIG_VALUE_52).k(AppConstants.CONFIG_VALUE_53)
                    .l(AppConstants.CONFIG_VALUE_54).K(AppConstants.CONFIG_VALUE_55)
                    .L(AppConstants.CONFIG_VALUE_56)
                    .M(AppConstants.CONFIG_VALUE_57).P(AppConstants.CONFIG_VALUE_58).O(AppConstants.CONFIG_VALUE_59)
                    .ai(AppConstants.CONFIG_VALUE_60).ah(AppConstants.CONFIG_VALUE_61)
                    .C(AppConstants.CONFIG_VALUE_62).f(AppConstants.CONFIG_VALUE_38)
                    .S(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}))).T(AppConstants.CONFIG_VALUE_63)
                    .t(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .c(params.configParam)
                    .z(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .i(AppInfoProvider.getInfo())
                    .b(true)
                    .a(AdStatistics.class)
                    .k(SdkConfigUtils.getConfigValue())
                    .f(SdkConfigUtils.isConfigEnabled() ? 1 : 0)
                    .g(0)
                    .c(SdkConfigUtils.getConfigExtra())
                    .a(new PrejudgeNatureChecker())
                    .p(params.channelParam)
                    .Z(EnvironmentChecker.getVendorName(AppContext.getApplication()))
                    .Y(EnvironmentChecker.getDefaultVendorName())
                    .a(EnvironmentChecker.getIdentifiers())
                    .a(buildLogConfigs(params.logConfig))
                    .a();
        }
        // Same reference on every call after the first.
        return sdkInstance;
    }

    /**
     * Registered as the AdCore.InitCallback; each time the ad core invokes it, the call is passed
     * on to the init service from the component provider.
     */
    private static void triggerInitCallback() {
        ComponentProvider.getInstance().getInitService().onInitCallback();
    }

    /**
     * Registered as the CommonParamsProvider and evaluated on each call, so the last flag follows
     * the current activation state: it is true while the device is not yet activated.
     */
    private static JSONObject buildCommonParams() {
        return NetConfigHelper.getCommonParams(AppContext.getApplication(), false, !DeviceActivateState.getInstance().isActivated());
    }

    /**
     * A null bean gives the defaults AD_LOAD and AD_SOURCE. Otherwise each true flag adds one
     * category, and a bean with every flag false gives an empty array, not the defaults. Example:
     * only isAdLoad and isPush true gives [AD_LOAD, PUSH].
     */
    private LogConfigE[] buildLogConfigs(com.syvetor.basis.componentprovider.syh.bean.LogConfigBean bean) {
        if (null == bean) {
            return new LogConfigE[]{
                            LogConfigE.AD_LOAD,
                            LogConfigE.AD_SOURCE
            };
        }

        // The result follows the order of the checks below, whatever order the bean declares its
        // fields in.
        List<LogConfigE> logConfigs = new ArrayList<>();
        if (bean.isUserTag()) {
            logConfigs.add(LogConfigE.USER_TAG);
        }

        if (bean.isAdStatUploadTag()) {
            logConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }

        if (bean.isAdStatistLog()) {
            logConfigs.add(LogConfigE.AD_STATIST_LOG);
        }

        if (bean.isRecordAdShowCount()) {
            logConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }

        if (bean.isAdLoad()) {
            logConfigs.add(LogConfigE.AD_LOAD);
        }

        if (bean.isHighEcpm()) {
            logConfigs.add(LogConfigE.HIGH_ECPM);
        }

        if (bean.isNetRequest()) {
            logConfigs.add(LogConfigE.NET_REQUEST);
        }

        if (bean.isInnerSensorsData()) {
            logConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        }

        if (bean.isWindControl()) {
            logConfigs.add(LogConfigE.WIND_CONTROL);
        }

        if (bean.isBehavior()) {
            logConfigs.add(LogConfigE.BEHAVIOR);
        }

        if (bean.isAdSource()) {
            logConfigs.add(LogConfigE.AD_SOURCE);
        }

        if (bean.isPush()) {
            logConfigs.add(LogConfigE.PUSH);
        }

        if (bean.isAdLoaderIntercept()) {
            logConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }

        // Passing a zero-length array makes toArray allocate one of exactly the list's size.
        return logConfigs.toArray(new LogConfigE[0]);
    }
}
