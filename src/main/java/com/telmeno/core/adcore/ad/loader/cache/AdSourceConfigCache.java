package com.telmeno.core.adcore.ad.loader.cache;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.base.utils.MmkvHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the ad networks' ids the backend sends, so that they are known from the next start on.
 */
public class AdSourceConfigCache {
    private static final String STORE = "ad_source_config";
    private static final String KEY = "configs";

    /** json: [{platform, appId, appKey}] */
    public static void save(String json) {
        MmkvHelper.getMmkv(STORE).encode(KEY, json);
    }

    public static Map<String, AdSourceIDConfig> getAdSourceIDConfigs() {
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        String json = MmkvHelper.getMmkv(STORE).decodeString(KEY);
        if (json != null) {
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            for (AdSourceIDConfig config : list) {
                configs.put(config.getPlatform(), config);
            }
        }
        return configs;
    }
}
