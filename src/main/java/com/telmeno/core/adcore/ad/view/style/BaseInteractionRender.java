/*
 * Adds a countdown display and a banner render on top of the native ad render for interaction ads.
 * The constructor builds the countdown renderer from the subclass's countdown TextView, and each
 * renderCountdownTime call is forwarded to it. The banner render is an AdvancedBannerRender over
 * getBannerContainer, and it gets a custom image style only when getImageStyle returns nonzero.
 * setNativeDate and setEnableDownloadGuide add no behaviour of their own here.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.CountdownRenderer;
import unnamed.NativeAdBase;
import unnamed.TextCountdownRenderer;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender {

    /**
     * Stays null when the subclass returns no countdown TextView, and in that case countdown
     * updates are ignored.
     */
    private CountdownRenderer mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup parentView) {
        super(context, parentView);
        // This runs inside the constructor, so an overriding getCountdownTV executes before the
        // subclass's own field initializers. Such overrides must not rely on subclass fields.
        initCountdownRender();
    }

    @Override
    protected void initBannerRender(){
        long currentTimeMillis = System.currentTimeMillis();
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // A style of 0 keeps AdvancedBannerRender's default. For example, an override of
        // getImageStyle returning 2 leads to setImageStyle(2).
        if (imageStyle != 0){
            render.setImageStyle(imageStyle);
        }
        setBannerRender(render);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1692773678587L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeData);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1692773678587L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void initCountdownRender() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView countdowTextView = getCountdownTV();
        if (countdowTextView != null){
            setCountdownTimeRender(new TextCountdownRenderer(countdowTextView));
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1692773678587L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replacing the renderer sends every later renderCountdownTime call to the new one, and
     * passing null turns countdown display off.
     */
    void setCountdownTimeRender(CountdownRenderer renderer){
        long currentTimeMillis = System.currentTimeMillis();
        mCountdownRender = renderer;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1692773678587L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void renderCountdownTime(int seconds) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no renderer set, a call such as renderCountdownTime(5) does nothing.
        if (mCountdownRender != null) {
            mCountdownRender.render(seconds);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1692773678587L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1692773678587L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default of 0 tells initBannerRender to leave the banner's image style unchanged.
     */
    protected int getImageStyle(){
        long currentTimeMillis = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1692773678587L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
