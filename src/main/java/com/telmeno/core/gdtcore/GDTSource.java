/*
 * Ties the GDT network into the ad sources. The SDK is set up in the constructor, so each new
 * source initialises it again, and every loader request is passed on together with this source.
 */
package com.telmeno.core.gdtcore;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.GdtAdLoaderFactory;

/** GDT: starts its SDK with the app id; its loaders come from GdtAdLoaderFactory. */
public class GDTSource extends AdSource {
    private final String appId;

    public GDTSource(Context context, String appId) {
        this.appId = appId;
        // Runs before any loader can exist, since createLoader needs a built source.
        GDTAdSdk.init(context, appId);
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String getSourceType() {
        return "GDT";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // All arguments go through unchanged, with this source added.
        return GdtAdLoaderFactory.create(context, this, item, listener, params, sceneAdId);
    }
}
