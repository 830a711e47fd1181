package com.telmeno.core.adcore.ad.loader.config;

/**
 * The SDK's global ad config from the backend.
 */
public class GlobalConfigBean {
    public AdFrequencyConfig adFrequencyConfig;

    public static class AdFrequencyConfig {
        /** 1 when the ad frequency gate is on */
        public int l;
    }
}
