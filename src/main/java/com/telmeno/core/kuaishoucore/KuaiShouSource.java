/*
 * Sets up the Kuaishou SDK from the static init and registers a source of this type. The source
 * itself only names its type and leaves loader creation to KuaiShouAdLoaderFactory.
 */
package com.telmeno.core.kuaishoucore;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.KuaiShouAdLoaderFactory;
import unnamed.ConfigProvider;

/**
 * The Kuaishou ad network: sets up its SDK with the app id of the settings, and makes its loaders.
 */
public class KuaiShouSource extends AdSource {

    public static void init(Application application) {
        String appId = ConfigProvider.getInstance().getConfig().text("kuaishou.app.id");
        KsAdSDK.init(application, new SdkConfig.Builder().appId(appId).build());
        // Registered only after the SDK is initialised, so loaders made for this source find it
        // set up.
        AdSource.register(new KuaiShouSource());
    }

    @Override
    public String getSourceType() {
        return "KuaiShou";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // Arguments go to the factory unchanged, with this source added.
        return KuaiShouAdLoaderFactory.createAdLoader(context, this, item, listener, params, sceneAdId);
    }
}
