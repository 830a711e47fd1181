package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The statistics of the ads shown, by ad id, for the coins given for watching them. */
public final class StatisticsAdBeanCache {
    private static final StatisticsAdBeanCache INSTANCE = new StatisticsAdBeanCache();
    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static StatisticsAdBeanCache getInstance() {
        return INSTANCE;
    }

    public StatisticsAdBean get(String adId) {
        return adId == null ? null : beans.get(adId);
    }

    public void put(String adId, StatisticsAdBean bean) {
        beans.put(adId, bean);
    }
}
