package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One ad network. Each network's source is registered when its SDK is set up and makes the loaders
 * of its ad types through the network's loader factory.
 */
public abstract class AdSource {
    private static final Map<String, AdSource> SOURCES = new ConcurrentHashMap<>();

    public static void register(AdSource source) {
        SOURCES.put(source.getSourceType(), source);
    }

    public static AdSource get(String sourceType) {
        return sourceType == null ? null : SOURCES.get(sourceType);
    }

    /** the names of the registered networks */
    public static Set<String> getSourceTypes() {
        return SOURCES.keySet();
    }

    public abstract String getSourceType();

    /** the loader of the item's ad type, or null when this network has none */
    public abstract AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                          AdWorkerParams params, String sceneAdId);
}
