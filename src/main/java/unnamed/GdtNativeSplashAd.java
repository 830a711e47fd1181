/*
 * Reuses the GDT native adapter for splash placements. The ad is reported as AdSourceType.SPLASH,
 * and when the load params carry a banner container, the renderer is replaced by a SplashStyle
 * drawn into that container. The class holds at most one SplashStyle at a time: a new render
 * destroys the previous one, and destroy releases the current one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import com.syvetor.vipgift.StringDecoder;

public class GdtNativeSplashAd extends GdtNativeAdapter {

    private SplashStyle splashStyle;

    public GdtNativeSplashAd(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams loadParam, String reqId) {
        super(context, sdkSupplier, positionConfigItem, adListener, loadParam, reqId);
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null params object and a null container both fall back to the parent class's wrapped
        // render.
        ViewGroup parent = this.params == null ? null : this.params.getBannerContainer();
        if (parent == null) {
            INativeAdRender wrapperRender = super.wrapperRender(render);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692773678813L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapperRender;
        }
        // The new style is built before the old one is destroyed and then takes its place; the
        // render argument is not used on this path.
        SplashStyle splashStyle2 = new SplashStyle(this.application, parent);
        if (this.splashStyle != null) {
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle2;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692773678813L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashStyle2;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678813L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent cleanup runs first; the style is then destroyed and cleared, so a second destroy
        // call does nothing further here.
        super.destroy();
        if (this.splashStyle != null) {
            this.splashStyle.destroy();
            this.splashStyle = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678813L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
