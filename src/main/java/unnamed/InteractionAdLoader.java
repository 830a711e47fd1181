/*
 * Interaction-type ad loader that keeps the native loader base class for loading. It changes only
 * how the ad is shown and which source type it reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

/**
 * 交互广告加载器
 *
 */
public class InteractionAdLoader extends KsNativeAdLoader {

    public InteractionAdLoader(Context context, AdSource adSource,
                               PositionConfigBean.PositionConfigItem positionConfig,
                               IAdListener adListener, AdWorkerParams adWorkerParams, String mUniqueReqId) {
        // Passes every argument straight to the base constructor, including the unique request id.
        super(context, adSource, positionConfig, adListener, adWorkerParams, mUniqueReqId);
    }

    /**
     * Showing delegates to the inherited renderNativeInteraction with the given activity instead
     * of the base class's own display.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773679093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always answers AdSourceType.INTERACTION, whatever ad source was passed to the constructor.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773679093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return AdSourceType.INTERACTION;
    }
}
