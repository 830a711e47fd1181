/*
 * A banner variant of TTBannerAdWorker that passes every constructor argument straight to the
 * parent and then sets the inherited expressHeight to 45, so only that height differs from the
 * parent.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BannerAdWorker extends TTBannerAdWorker {
    public BannerAdWorker(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adUnitItem, IAdListener adListener,
                          AdWorkerParams workerParams, String adLoadImpid) {
        super(context, sdkSupplier, adUnitItem, adListener, workerParams, adLoadImpid);
        this.expressHeight = 45;
    }
}
