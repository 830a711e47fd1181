/*
 * Every field is package-private, and the Builder writes straight into the one SdkParams it
 * creates, so a() hands back that same object rather than a copy. The overloads named a, p, s, i,
 * Z and Y and c(Map) fill typed fields. The other short-named setters put their value into the
 * values map under the setter's own letter, and getValue reads it back as Object. Several
 * overloads share one letter, so the last call wins: b(true) then b(3) leaves 3 under "b". Unset
 * fields keep Java defaults, except the list, array and install flag that start set.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PrejudgeNatureListener;
import unnamed.ResultListener;

/**
 * The ad SDK's start parameters, built by the app (AdSdkManager.initSdk) with the builder from N(). The builder's
 * setters keep the short names the app calls; values whose meaning the app's code does not show are kept under
 * those names.
 */
public class SdkParams {
    boolean debug;
    int netMode;
    String appKey;
    String channel;
    String appName;
    String appInfo;
    String vendorName;
    String defaultVendorName;
    String channelParamText;
    JSONObject channelParam;
    Map<String, Object> configParam;
    AdCore.InitCallback initCallback;
    CommonParamsProvider commonParams;
    /**
     * Set only through the a(b) overload; stays null when none is handed.
     */
    b b;
    Class<?> statisticsClass;
    PrejudgeNatureListener prejudgeNatureListener;
    /**
     * Starts empty so getIdentifiers is non-null by default; a(List) replaces this list rather
     * than adding to it.
     */
    List<String> identifiers = new ArrayList<>();
    /**
     * An empty array by default, so a loop over getLogConfigs needs no null check unless a null
     * array was passed in.
     */
    LogConfigE[] logConfigs = new LogConfigE[0];
    boolean writeLogToFile;
    Class<?> mainActivityClass;
    ResultListener resultListener;
    String oaid;
    String userToken;
    boolean installTrackEnabled = true;
    /** Values the builder's short-named setters hand over, by setter name. */
    final Map<String, Object> values = new java.util.HashMap<>();

    /**
     * Each call makes a new builder with its own SdkParams.
     */
    public static Builder N() {
        return new Builder();
    }

    public boolean isDebug() { return debug; }
    public int getNetMode() { return netMode; }
    public String getAppKey() { return appKey; }
    public String getChannel() { return channel; }
    public String getAppName() { return appName; }
    public String getAppInfo() { return appInfo; }
    /**
     * Read from AdCore on each call; the builder has no setter for it.
     */
    public String getProductId() { return AdCore.getProductId(); }
    public String getVendorName() { return vendorName; }
    public String getDefaultVendorName() { return defaultVendorName; }
    public List<String> getIdentifiers() { return identifiers; }
    public LogConfigE[] getLogConfigs() { return logConfigs; }
    public PrejudgeNatureListener getPrejudgeNatureListener() { return prejudgeNatureListener; }
    public Class<?> getStatisticsClass() { return statisticsClass; }
    /**
     * With no provider this is a new empty object on each call; with one, the provider is asked
     * every time, so its values can change between calls.
     */
    public JSONObject getCommonParams() { return commonParams == null ? new JSONObject() : commonParams.getCommonParams(); }
    public boolean isWriteLogToFile() { return writeLogToFile; }
    public Class<?> getMainActivityClass() { return mainActivityClass; }
    /**
     * Reads the same field as getMainActivityClass, so setMainActivityClass changes both.
     */
    public Class<?> getLaunchActivityClass() { return mainActivityClass; }
    public void setMainActivityClass(Class<?> activityClass) { mainActivityClass = activityClass; }
    public ResultListener getResultListener() { return resultListener; }
    public void setResultListener(ResultListener listener) { resultListener = listener; }
    public String getOaid() { return oaid; }
    /** Whether a clicked download ad is watched until its app is installed (InstallTracker); on unless set off. */
    public boolean isInstallTrackEnabled() { return installTrackEnabled; }
    public String getUserToken() { return userToken; }
    /**
     * Null for a name never set; the keys are setter letters, except "cExtra" for c(JSONObject).
     */
    public Object getValue(String setterName) { return values.get(setterName); }

    public static class Builder {
        private final SdkParams p = new SdkParams();

        /**
         * Returns the builder so calls chain; a later put under the same name replaces the earlier
         * value.
         */
        private Builder put(String name, Object value) { p.values.put(name, value); return this; }

        /**
         * Java picks the a overload by argument type: a(true) sets debug, a(1) netMode, a("x")
         * appKey, and a(Foo.class) statisticsClass.
         */
        public Builder a(boolean debug) { p.debug = debug; return this; }
        public Builder a(int netMode) { p.netMode = netMode; return this; }
        public Builder a(String appKey) { p.appKey = appKey; return this; }
        /**
         * p(String) sets channel while p(JSONObject) sets channelParam; a bare null literal
         * matches both, so it needs a cast to choose.
         */
        public Builder p(String channel) { p.channel = channel; return this; }
        public Builder s(String appName) { p.appName = appName; return this; }
        public Builder i(String appInfo) { p.appInfo = appInfo; return this; }
        public Builder Z(String vendorName) { p.vendorName = vendorName; return this; }
        public Builder Y(String defaultVendorName) { p.defaultVendorName = defaultVendorName; return this; }
        public Builder a(AdCore.InitCallback callback) { p.initCallback = callback; return this; }
        public Builder a(CommonParamsProvider commonParams) { p.commonParams = commonParams; return this; }
        public Builder a(b value) { p.b = value; return this; }
        public Builder a(Class<?> statisticsClass) { p.statisticsClass = statisticsClass; return this; }
        public Builder a(PrejudgeNatureListener listener) { p.prejudgeNatureListener = listener; return this; }
        /**
         * Replaces the default list; passing a null list makes getIdentifiers return null.
         */
        public Builder a(List<String> identifiers) { p.identifiers = identifiers; return this; }
        public Builder a(LogConfigE[] logConfigs) { p.logConfigs = logConfigs; return this; }
        /**
         * Unlike the other c overloads, the Map goes to the configParam field, not into values.
         */
        public Builder c(Map<String, Object> configParam) { p.configParam = configParam; return this; }
        public Builder p(JSONObject channelParam) { p.channelParam = channelParam; return this; }
        /**
         * b(boolean), b(int) and b(String) share the key "b", so only the last of them is kept.
         */
        public Builder b(boolean value) { return put("b", value); }
        /**
         * Shares the key "h" with h(String); the int and String overloads of c, f, g and k
         * likewise share a key.
         */
        public Builder h(boolean value) { return put("h", value); }
        public Builder b(int value) { return put("b", value); }
        public Builder c(int value) { return put("c", value); }
        public Builder f(int value) { return put("f", value); }
        public Builder g(int value) { return put("g", value); }
        public Builder k(int value) { return put("k", value); }
        /**
         * Kept under "cExtra" so it doesn't overwrite what c(int) or c(String) stored under "c".
         */
        public Builder c(JSONObject value) { return put("cExtra", value); }
        public Builder b(String value) { return put("b", value); }
        public Builder c(String value) { return put("c", value); }
        public Builder d(String value) { return put("d", value); }
        public Builder f(String value) { return put("f", value); }
        public Builder g(String value) { return put("g", value); }
        public Builder h(String value) { return put("h", value); }
        public Builder j(String value) { return put("j", value); }
        public Builder k(String value) { return put("k", value); }
        public Builder l(String value) { return put("l", value); }
        public Builder m(String value) { return put("m", value); }
        public Builder r(String value) { return put("r", value); }
        public Builder t(String value) { return put("t", value); }
        public Builder u(String value) { return put("u", value); }
        public Builder v(String value) { return put("v", value); }
        public Builder z(String value) { return put("z", value); }
        public Builder A(String value) { return put("A", value); }
        public Builder B(String value) { return put("B", value); }
        public Builder C(String value) { return put("C", value); }
        public Builder G(String value) { return put("G", value); }
        public Builder H(String value) { return put("H", value); }
        public Builder K(String value) { return put("K", value); }
        public Builder L(String value) { return put("L", value); }
        public Builder M(String value) { return put("M", value); }
        public Builder O(String value) { return put("O", value); }
        public Builder P(String value) { return put("P", value); }
        public Builder Q(String value) { return put("Q", value); }
        public Builder S(String value) { return put("S", value); }
        public Builder T(String value) { return put("T", value); }
        public Builder ah(String value) { return put("ah", value); }
        public Builder ai(String value) { return put("ai", value); }
        public Builder aj(String value) { return put("aj", value); }
        public Builder ak(String value) { return put("ak", value); }

        /**
         * Calling a() twice returns the same object, and setters used after a() still change it.
         */
        public SdkParams a() {
            return p;
        }
    }
}
