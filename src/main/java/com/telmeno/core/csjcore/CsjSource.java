/*
 * Connects the CSJ/Pangle network to the SDK. init starts TTAdSdk with the csj.app.id setting and
 * registers one CsjSource with AdSource. After that, the SDK can ask the source for loaders, which
 * CsjAdLoaderFactory builds from the position item, listener and params.
 */
package com.telmeno.core.csjcore;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.CsjAdLoaderFactory;
import unnamed.ConfigProvider;

/**
 * The CSJ/Pangle ad network: sets up its SDK with the app id of the settings, and makes its loaders.
 */
public class CsjSource extends AdSource {

    public static void init(Application application) {
        String appId = ConfigProvider.getInstance().getConfig().text("csj.app.id");
        // TTAdSdk.init runs before registration, so by the time this source can be picked, its SDK
        // has already been given the app id.
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(appId).build());
        AdSource.register(new CsjSource());
    }

    @Override
    public String getSourceType() {
        return "CSJ";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return CsjAdLoaderFactory.createLoader(context, this, item, listener, params, sceneAdId);
    }
}
