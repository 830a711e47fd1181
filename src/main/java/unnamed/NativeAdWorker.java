/*
 * A native ad worker that keeps PangleFeedAd's loading logic and passes every constructor argument
 * straight to it. When shown, it renders the ad through renderNativeInteraction with the given
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeAdWorker extends PangleFeedAd {


    public NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adMarkup) {
        super(context, adSource, adPosItem, adListener, adWorkerParams, adMarkup);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
