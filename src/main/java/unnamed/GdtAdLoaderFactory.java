/*
 * Builds the AdLoader for a GDT ad source. The source type picks the network and the config's ad
 * type picks the concrete loader class, and each loader gets the same context, source, config,
 * listener, params and request id. Any other source type, a null source or config, or an ad type
 * without a case yields null, which callers must handle.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class GdtAdLoaderFactory {
    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, IAdListener listener, AdWorkerParams params ,String reqId) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null source becomes an empty string and a null config becomes -1, so neither matches a
        // case below and the result is null rather than an exception.
        String sourceType = adSource != null?adSource.getSourceType():"";
        int adType = config != null?config.getAdType():-1;
        String sourceKey = sourceType;
        short sourceIndex = -1;
        // The switch tests the hash first and then equals, which rules out another string with the
        // same hash; sourceIndex stays -1 unless the key is exactly "GDT".
        switch(sourceKey.hashCode()) {
        case 70423:
            if(sourceKey.equals("GDT"))
                sourceIndex = 0;
            break;
        default:
            break;
        }

        switch(sourceIndex) {
        case 0:
            // Example: adType 8 creates a GdtSplashAd and 22 a GdtNativeSplashAd, while a value
            // such as 4 matches no case and leaves adLoader null. Types 6 and 13 both give
            // reward-video loaders: 6 the plain RewardVideoAdAdapter and 13 the GdtRewardVideoAd
            // subclass.
            switch (adType) {
                case 3:
                    adLoader = new GdtNativeExpressAd(context, adSource, config, listener, params, reqId);
                    break;
                case 6:
                    adLoader = new RewardVideoAdAdapter(context, adSource, config, listener, params, reqId);
                    break;
                case 7:
                    adLoader = new GdtNativeAdapter(context, adSource, config, listener, params, reqId);
                    break;
                case 8:
                    adLoader = new GdtSplashAd(context, adSource, config, listener, params, reqId);
                    break;
                case 9:
                    adLoader = new GdtHalfScreenInterstitialAd(context, adSource, config, listener, params, reqId);
                    break;
                case 10:
                    adLoader = new GdtBannerAdapter(context, adSource, config, listener, params, reqId);
                    break;
                case 11:
                    adLoader = new GdtNativeAdWorker(context, adSource, config, listener, params, reqId);
                    break;
                case 12:
                    adLoader = new GdtInterstitialAd(context, adSource, config, listener, params, reqId);
                    break;
                case 13:
                    adLoader = new GdtRewardVideoAd(context, adSource, config, listener, params, reqId);
                    break;
                case 22:
                    adLoader = new GdtNativeSplashAd(context, adSource, config, listener, params, reqId);
                    break;
                case 23:
                    adLoader = new QqInterstitialAdWorker(context, adSource, config, listener, params, reqId);
                    break;
            }

            break;

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678819L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

}
