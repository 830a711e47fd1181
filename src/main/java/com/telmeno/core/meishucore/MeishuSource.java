package com.telmeno.core.meishucore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory2;

/** Meishu: its loaders come from AdLoaderFactory2. */
public class MeishuSource extends AdSource {

    @Override
    public String getSourceType() {
        return "Meishu";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory2.createLoader(context, this, item, listener, params, sceneAdId);
    }
}
