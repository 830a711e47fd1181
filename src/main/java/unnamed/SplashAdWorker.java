/*
 * Keeps all load and show behaviour of BaiduInterstitialAdapter and changes only the reported
 * source type to SPLASH. The constructor passes every argument straight to the superclass.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class SplashAdWorker extends BaiduInterstitialAdapter {

    public SplashAdWorker(Context context, AdSource baseSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adLoadListener, AdWorkerParams params, String adTag) {
        super(context, baseSource, positionConfigItem, adLoadListener, params, adTag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Overrides the adapter's type so this worker is reported as a splash source.
        AdSourceType findAdSourceType = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773679077L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findAdSourceType;
    }
}
