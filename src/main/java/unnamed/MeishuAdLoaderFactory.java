/*
 * Builds the ad loader for a Meishu position. Only source type "Meishu" together with ad type 1
 * yields a MeishuInterstitialAdLoader; every other pair returns null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class MeishuAdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener, AdWorkerParams params, String defaultSdkName) {
        long t = System.currentTimeMillis();
        AdLoader loader = null;
        // A null source becomes "" and a null config becomes -1, so both fall through to a null
        // result instead of throwing.
        String SourceType = adSource != null ? adSource.getSourceType() : "";
        int positionType = positionConfig != null ? positionConfig.getAdType() : -1;
        String switchKey =SourceType;
        int switchIndex = -1;
        // Switches on the string in two steps: the hash code narrows it to a candidate and equals
        // confirms it, then the index drives the second switch. A different string with the same
        // hash still leaves switchIndex at -1.
        switch (switchKey.hashCode()) {
            case -1994005137:
                if (switchKey.equals("Meishu")) {
                    switchIndex=0;
                }
                break;
        }
        switch (switchIndex) {
            case 0:
                switch (positionType) {
                    case 1:
                        loader = new MeishuInterstitialAdLoader(context, adSource, positionConfig, listener, params, defaultSdkName);
                        break;
                }

                break;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678627L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
}
