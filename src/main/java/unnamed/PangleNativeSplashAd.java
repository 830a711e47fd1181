/*
 * Reuses the Pangle feed ad for splash positions. It reports the SPLASH source type, and when the
 * caller's params supply a banner container it renders through a SplashStyle on that container
 * instead of the feed wrapper. It keeps at most one SplashStyle, destroying the previous one
 * whenever it makes a new style and again on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class PangleNativeSplashAd extends PangleFeedAd {
    /**
     * The style currently in use, owned by this ad. It is null before the first wrapped render
     * that has a container, and again after destroy.
     */
    private SplashStyle splashStyle;
    public PangleNativeSplashAd(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adUnitItem, IAdListener adListener, AdWorkerParams workerParams, String adLoadImpid) {
        super(context, sdkSupplier, adUnitItem, adListener, workerParams, adLoadImpid);

    }
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        // Missing params and a null banner container both take the feed path below.
        ViewGroup viewGroup = (this.params == null) ? null : this.params.getBannerContainer();
        if (viewGroup == null) {
            INativeAdRender wrapperRender = super.wrapperRender(render);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2 > 1692773678982L){
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapperRender;
        }
        // With a container present, the incoming render is not wrapped; the new SplashStyle takes
        // its place.
        SplashStyle splashStyle2 = new SplashStyle(application, viewGroup);
        // The old style is destroyed before the field is replaced, so repeated calls do not leave
        // earlier styles alive.
        SplashStyle splashStyle3 = this.splashStyle;
        if (splashStyle3 != null) {
            splashStyle3.destroy();
        }
        this.splashStyle = splashStyle2;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis3 > 1692773678982L){
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashStyle2;
    }
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is torn down first, then the splash style. Clearing the field stops a second
        // destroy call from destroying the style twice.
        super.destroy();
        if (this.splashStyle != null) {
            this.splashStyle.destroy();
            this.splashStyle = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
