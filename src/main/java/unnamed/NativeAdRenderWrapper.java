/*
 * Wraps another INativeAdRender so the ad layout sits inside a NativeAdContainer. The constructor
 * puts a new NativeAdContainer into the view tree where the delegate's container was, and nests
 * the old container inside it. getAdContainer then returns the new NativeAdContainer, while every
 * other getter and setter forwards to the delegate unchanged. This swap happens once, at
 * construction, so the delegate's container must exist by then and is moved only if it already has
 * a parent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdRenderWrapper implements INativeAdRender {
    /**
     * The wrapped render; every call except getAdContainer goes to it.
     */
    protected final INativeAdRender delegate;
    /**
     * Built in the constructor around the delegate's container and returned by getAdContainer;
     * being final, it is never replaced.
     */
    protected final NativeAdContainer container;

    /**
     * delegate and its getAdContainer() must be non-null, since the container's context is read
     * right away.
     */
    public NativeAdRenderWrapper(INativeAdRender delegate) {
        this.delegate = delegate;
        ViewGroup container = delegate.getAdContainer();
        // The new container is built with the same Context as the container it will hold.
        this.container = new NativeAdContainer(container.getContext());
        // Put the NativeAdContainer in the place of the delegate's container
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            // The index is read before removeView, because after removal indexOfChild would return
            // -1. A container at index 2 among four children goes back in at index 2, which keeps
            // the sibling order.
            int index = parent.indexOfChild(container);
            parent.removeView(container);
            // The wrapper takes over the original LayoutParams object, so it keeps the old size
            // and margins inside the parent.
            parent.addView(this.container, index, container.getLayoutParams());
            // The inner container then gets fresh MATCH_PARENT params so it fills the wrapper,
            // instead of keeping params built for its old parent.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs whether or not there was a parent; the removeView above is what lets this succeed,
        // since Android refuses to add a view that still has a parent. Without a parent, the
        // wrapper holds the container but stays out of the tree until a caller adds
        // getAdContainer() somewhere.
        this.container.addView(container);
    }

    /**
     * Like the other forwarding getters, returns the delegate's own view; these views now sit
     * inside the NativeAdContainer because the delegate's container was moved into it.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView adTitleTV = this.delegate.getAdTitleTV();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTitleTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView adTagIV = this.delegate.getAdTagIV();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTagIV;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView btnTV = this.delegate.getBtnTV();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return btnTV;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView desTV = this.delegate.getDesTV();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return desTV;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View clickView = this.delegate.getClickView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickView;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView bannerIV = this.delegate.getBannerIV();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerIV;
    }

    /**
     * Returns the delegate's layout id unchanged, so it describes the inner layout, not the
     * NativeAdContainer wrapper.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int adContainerLayout = this.delegate.getAdContainerLayout();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adContainerLayout;
    }

    /**
     * Setters are forwarded unchanged, so any state they set lives in the delegate and none in
     * this wrapper.
     */
    @Override
    public void setWrapHeight(boolean wrapHeight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setWrapHeight(wrapHeight);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the wrapper, not the delegate's container. Because of the unchecked cast, a caller
     * whose expected type is not a supertype of NativeAdContainer fails with ClassCastException at
     * the call site.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdContainer adContainer = this.container;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (T) adContainer;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iconIV = this.delegate.getIconIV();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iconIV;
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.delegate.getContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = this.delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setEnableDownloadGuide(enable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeBtn = this.delegate.getCloseBtn();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeBtn;
    }

    @Override
    public void setDisplayMarquee(boolean display) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setDisplayMarquee(display);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The ad object goes to the delegate only; this wrapper keeps no reference to it.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setNativeDate(nativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678805L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
