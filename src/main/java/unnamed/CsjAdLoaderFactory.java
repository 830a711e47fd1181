/*
 * Picks the loader class for one ad source and position from the source type and the position's ad
 * type. Only the source type "CSJ" yields a loader; within it each supported adType code maps to
 * exactly one loader class, and all six arguments are passed unchanged to its constructor. A null
 * source or position config, another source type, or an unlisted adType all end with a null
 * result, so callers have to handle null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class CsjAdLoaderFactory {

    /**
     * Returns a new loader on each call; nothing is cached between calls.
     */
    public static AdLoader createLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        IAdListener adListener, AdWorkerParams adWorkerParams, String preUudi) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceType;
        // A null source config becomes "", which never equals "CSJ" and so leads to a null result
        // instead of a NullPointerException.
        if (sourceConfig != null) {
            sourceType = sourceConfig.getSourceType();
        } else {
            sourceType = "";
        }

        int adType;
        // A null position config becomes -1, which matches no case and so gives null.
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        } else {
            adType = -1;
        }

        AdLoader adWorker;
        // The comparison is exact and case-sensitive: "csj" selects nothing.
        if (sourceType.equals("CSJ")) {
            // Codes are matched one to one; e.g. adType 4 builds a PangleFeedAd and 27 a
            // TtFullScreenVideoAdapter, while unlisted codes such as 3, 9 or 24 fall to default.
            switch (adType) {
                case 1:
                    adWorker = new BiddingAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 2:
                    adWorker = new CsjRewardVideoAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 4:
                    adWorker = new PangleFeedAd(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 5:
                    adWorker = new FullScreenVideoAdSource(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 6:
                    adWorker = new TTNativeAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 7:
                    adWorker = new CsjSplashAdapter(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 8:
                    adWorker = new TtDrawFeedAdLoader(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 12:
                    adWorker = new NativeAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 15:
                    adWorker = new NativeExpressAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 16:
                    adWorker = new TTExpressBannerAd(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 17:
                    adWorker = new TTExpressBannerAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 20:
                    adWorker = new TTBannerAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 21:
                    adWorker = new TouTiaoNativeAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 22:
                    adWorker = new PangleNativeSplashAd(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 23:
                    adWorker = new BannerAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 25:
                    adWorker = new TTFullVideoAdWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 26:
                    adWorker = new FullScreenVideoWorker(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                case 27:
                    adWorker = new TtFullScreenVideoAdapter(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, preUudi);
                    break;
                default:
                    // An unknown ad type is not an error here; the caller just receives null.
                    adWorker = null;
                    break;
            }
        } else {
            // Every source type other than "CSJ" is left to other factories and gives null here.
            adWorker = null;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null whenever no case matched, so the result must be checked before use.
        return adWorker;
    }
}
