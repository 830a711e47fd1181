/*
 * Picks the ad loader for one position. When the source type is "baidu", the position's ad type
 * selects one of the loader classes below, each built with the same six arguments. Any other
 * source type, or any ad type not listed, yields null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BaiduAdLoaderFactory {
    /**
     * The context, listener, request info and position id are not checked here; they go straight
     * to the chosen loader's constructor.
     */
    public static AdLoader createLoader(Context context, AdSource adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener coreListener, AdWorkerParams requestInfo, String positionId) {
        long startTime = System.currentTimeMillis();
        // worker stays null unless one of the cases below assigns it.
        AdLoader worker = null;
        // A null source becomes an empty type and a null position item becomes -1. Either case
        // falls through to a null result instead of throwing.
        String sourceType = adRequest != null ? adRequest.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Only the one matching source type is handled; the loader is then picked by ad type
        if (sourceType.equals("baidu")) {
                // Each ad type from 2 to 15 maps to exactly one loader. For example, adType 7
                // builds a BaiduBannerLoader and adType 12 a FullScreenVideoLoader. Any other
                // value, including -1 for a missing item, reaches default and leaves worker null.
                switch (adType) {
                    case 2:
                        worker = new BaiduFeedAdLoader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 3:
                        worker = new BaiduExpressAdWorker(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 4:
                        worker = new BaiduFeedAdWorker(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 5:
                        worker = new BaiduVideoFeedAdLoader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 6:
                        worker = new RewardVideoAdWorker(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 7:
                        worker = new BaiduBannerLoader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 8:
                        worker = new BaiduSplashLoader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 9:
                        worker = new BaiduInterstitialAdapter(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 10:
                        worker = new SplashAdWorker(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 11:
                        worker = new BaiduNativeAdWorker(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 12:
                        worker = new FullScreenVideoLoader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 13:
                        worker = new RewardVideoWorker(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 14:
                        worker = new BaiduFeedAd(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 15:
                        worker = new BaiduFitWidthFeedAd(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;
                    default:
                        break;
                }
        }


        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679083L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Callers must handle null, which comes back for a non-Baidu source, a missing position
        // item or an unlisted ad type.
        return worker;
    }

}
