/*
 * A bidding ad worker that asks the TTAdSdk ad manager for a bid token. When loading fails, it
 * records the failure and moves on to the next source.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BiddingAdWorker extends BaseAdWorker {

    public BiddingAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener listener, AdWorkerParams params, String adMarkup) {
        super(ctx, adSource, positionItem, listener, params, adMarkup);
    }

    /**
     * The failure is recorded before loadNext, so this source's stat is logged before the next
     * source starts loading.
     */
    protected void onAdLoadFailed() {
        loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();

    }

    /**
     * Left empty, so a show call on this worker displays nothing.
     */
    @Override
    protected void doShow(Activity activity) {
    }

    @Override
    protected String getBidToken() {
        AdSlot slot = createAdSlot();
        // The token comes from the slot returned by createAdSlot.
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 2);

    }
}
