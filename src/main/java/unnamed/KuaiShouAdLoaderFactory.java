/*
 * Picks the concrete ad loader for a KuaiShou ad position. The source type must equal "KuaiShou",
 * and then the position config's ad type selects one of nine loader classes, each built with the
 * same six arguments. Any other source, or an ad type with no case, leaves the result null, so
 * callers must check what comes back.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class KuaiShouAdLoaderFactory {

    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem sid,
                                          IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        AdLoader adWorker = null;
        long startTime = System.currentTimeMillis();
        // A null source becomes the empty string, so the equals check below fails instead of
        // throwing, and the method returns null.
        String sourceType = source != null ? source.getSourceType() : "";
        // A null config maps to -1, which no case matches. For example, a null sid with source
        // "KuaiShou" still returns null.
        int adType = sid != null ? sid.getAdType() : -1;
        // The comparison is exact and case-sensitive, so "kuaishou" would not match.
        if (sourceType.equals("KuaiShou")) {
                // Ad types 6 and 8, like any value outside the listed cases, have no branch and
                // leave adWorker null.
                switch (adType) {
                    case 1:
                        adWorker = new InteractionAdLoader(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 2:
                        adWorker = new KsNativeAdLoader(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 3:
                        adWorker = new KsFeedLoader(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 4:
                        adWorker = new KuaishouSplashAdWorker(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 5:
                        adWorker = new KsDrawAdWorker(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 7:
                        adWorker = new KsFullScreenVideoAdWorker(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 9:
                        adWorker = new KsRewardVideoWorker(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 10:
                        adWorker = new KsFullScreenVideoWorker(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                    case 11:
                        adWorker = new KsInterstitialSource(context, source, sid, adListener, adWorkerParams, positionId);
                        break;
                }
        }

        // Measures the time spent choosing the loader; it is printed only when it exceeds the
        // fixed threshold.
        long adWorkerCreateJuageTime = System.currentTimeMillis() - startTime;
        if (adWorkerCreateJuageTime > 1692773679098L) {
            System.out.println(adWorkerCreateJuageTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adWorker;
    }

}
