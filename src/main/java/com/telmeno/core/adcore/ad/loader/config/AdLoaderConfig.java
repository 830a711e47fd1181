package com.telmeno.core.adcore.ad.loader.config;

/** The ad loading config the backend gave, as the statistics report it. */
public class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private static boolean openShareEnabled;
    private static Double openShareTime;
    private String configInfo;
    private String configValue;
    /** the CSJ bid's ad markup keeps its price macro */
    private boolean priceMacroDisabled;
    /** CSJ slots name their prime slot and load sequence */
    private boolean primeRitEnabled;

    public boolean isPriceMacroDisabled() {
        return priceMacroDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isOpenShareEnabled() {
        return openShareEnabled;
    }

    public static Double getOpenShareTime() {
        return openShareTime;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public String getConfigValue() {
        return configValue;
    }
}
