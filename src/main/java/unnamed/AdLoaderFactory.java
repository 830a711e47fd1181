/*
 * Picks a concrete ad loader for one ad source and position config. When the source type matches
 * one fixed string, the position's ad type chooses one of four loader classes, each built with the
 * same six arguments; any other case returns null, which callers must handle.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory {
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener sceneAdListener, AdWorkerParams adWorkerParams, String uuid) {
        AdLoader baseAdLoader = null;
        // A null source becomes an empty type that matches no branch, so the method returns null
        // instead of throwing.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null config becomes -1, which is outside 1 to 4, so no loader is created.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The match is exact and case-sensitive.
        if (sourceType.equals("Sigmob")) {
            //在这里实例化SigmobAdLoader
            if (adType == 1) {
                baseAdLoader = new SigmobSplashAdapter(context, adSource, positionConfigItem, sceneAdListener, adWorkerParams,uuid);
            } else if (adType == 2) {
                baseAdLoader = new SigmobRewardVideoAd(context, adSource, positionConfigItem, sceneAdListener, adWorkerParams,uuid);
            } else if (adType == 3) {
                baseAdLoader = new SigmobInterstitialWorker(context, adSource, positionConfigItem, sceneAdListener, adWorkerParams,uuid);
            } else if (adType == 4) {
                baseAdLoader = new SigmobNativeAd(context, adSource, positionConfigItem, sceneAdListener, adWorkerParams,uuid);
            }
        }
        // For example, a matching source with ad type 5 skips every branch and returns null.
        return baseAdLoader;
    }
}
