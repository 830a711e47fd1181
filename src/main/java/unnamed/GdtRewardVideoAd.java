/*
 * GDT reward video loader that keeps all loading and showing from RewardVideoAdAdapter and changes
 * only the type it reports, AdSourceType.REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import com.syvetor.vipgift.StringDecoder;

public class GdtRewardVideoAd extends RewardVideoAdAdapter {

    public GdtRewardVideoAd(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams loadParam, String reqId) {
        super(context, sdkSupplier, positionConfigItem, adListener, loadParam, reqId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The factory creates this class for ad type 13, while type 6 gets the plain adapter, so
        // type-13 loaders report REWARD_VIDEO through this override.
        AdSourceType sourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678813L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
