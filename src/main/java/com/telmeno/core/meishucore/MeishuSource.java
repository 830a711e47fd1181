/*
 * Adds the Meishu network as an ad source that does no setup of its own: it reports its type as
 * Meishu and hands every loader request, with itself added, to MeishuAdLoaderFactory.
 */
package com.telmeno.core.meishucore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.MeishuAdLoaderFactory;

/** Meishu: its loaders come from MeishuAdLoaderFactory. */
public class MeishuSource extends AdSource {

    @Override
    public String getSourceType() {
        return "Meishu";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return MeishuAdLoaderFactory.createLoader(context, this, item, listener, params, sceneAdId);
    }
}
