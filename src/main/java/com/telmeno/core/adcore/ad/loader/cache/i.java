package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The statistics of the ads shown, by ad id, for the coins given for watching them. */
public final class i {
    private static final i INSTANCE = new i();
    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static i a() {
        return INSTANCE;
    }

    public StatisticsAdBean a(String adId) {
        return adId == null ? null : beans.get(adId);
    }

    public void a(String adId, StatisticsAdBean bean) {
        beans.put(adId, bean);
    }
}
