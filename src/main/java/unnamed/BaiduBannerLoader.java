/*
 * A deprecated loader for the Baidu banner source that never requests an ad: as soon as the base
 * loader calls loadAfterInit, it records a failure with code -100 and passes control to the next
 * loader in the chain. The display methods work on the banner container supplied by the worker
 * params. That container is hidden while a view is attached and made visible in doShow. The loader
 * reports no cache support, and destroy defers entirely to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends AdLoader {

    private final AtomicBoolean started = new AtomicBoolean(false);
    private AdView bannerView;

    public BaiduBannerLoader(Context context, final AdSource adRequest, PositionConfigBean.PositionConfigItem positionIm, IAdListener mAdListener, AdWorkerParams params, String positionType) {
        super(context, adRequest, positionIm, mAdListener, params, positionType);
    }

    @Override
    protected void loadAfterInit() {

        final long startTime = System.currentTimeMillis();
        // Banner loading is not supported: report the failure and move on to the next loader
        loadFailStat(-100, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Control leaves this loader here, and it takes part in no later loading step.
        loadNext();

        final long costTimes = System.currentTimeMillis() - startTime;
        if (costTimes > 1692773679082L) {
            System.out.println(costTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void attachBannerView() {
        long startTime = System.currentTimeMillis();
        // The container is hidden before the view is added so the banner stays out of sight until
        // doShow makes it visible.
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679082L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing only flips the container's visibility, so any banner view must already have been
        // added to it.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679082L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679082L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // The loader always answers false, so it never declares that it can cache a loaded ad.
        return false;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // All cleanup comes from the base class, and no banner-specific resources are released
        // here.
        super.destroy();
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679082L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

}
