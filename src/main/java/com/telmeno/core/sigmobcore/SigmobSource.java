/*
 * Registers Sigmob as an ad source: building one starts the Sigmob SDK with the app id at once,
 * and it keeps the id and key for the loaders it makes. Every loader comes from AdLoaderFactory,
 * which is handed this source so it can read both values.
 */
package com.telmeno.core.sigmobcore;

import android.content.Context;

import com.sigmob.windad.WindAds;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory;

/** Sigmob: starts its SDK with the app id; the app key encrypts the prices of the bidding notices. */
public class SigmobSource extends AdSource {
    private final String appId;
    private final String appKey;

    public SigmobSource(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        // The SDK is started inside the constructor, so each new source calls start again with its
        // own id.
        WindAds.sharedAds().start(context, appId);
    }

    public String getAppId() {
        return appId;
    }

    public String getSigmobAppKey() {
        return appKey;
    }

    @Override
    public String getSourceType() {
        return "Sigmob";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory.createAdLoader(context, this, item, listener, params, sceneAdId);
    }
}
