/*
 * Plugs Baidu into AdSource under the type name "baidu", and hands all of the work of creating a
 * loader to BaiduAdLoaderFactory.
 */
package com.telmeno.core.baiducore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.BaiduAdLoaderFactory;

/** Baidu: its loaders come from BaiduAdLoaderFactory; each load hands Baidu the app sid (AdCore.getBaiduAppSid). */
public class BaiduSource extends AdSource {
    @Override
    public String getSourceType() {
        return "baidu";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // This source goes in with the config item, listener, params and scene ad id; nothing is
        // kept here between calls.
        return BaiduAdLoaderFactory.createLoader(context, this, item, listener, params, sceneAdId);
    }
}
