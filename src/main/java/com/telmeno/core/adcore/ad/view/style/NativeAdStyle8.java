/*
 * Supplies the style-8 native ad layout and its views for the BaseFeedRender slots, plus a marquee
 * view whose visibility follows setDisplayMarquee. The constructor finds the marquee once and
 * hides it, so it stays hidden until display is switched on. Icon and title slots are always null
 * here; the description, button, tag, discount tag, shake container and banner container come from
 * ids looked up in mAdContainer on each call. initBannerRender wraps the fl_ad_img frame in an
 * AdvancedBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewVisibilityUtils;

/**
 * 原生广告：样式8
 */
public class NativeAdStyle8 extends BaseFeedRender {

    /**
     * Looked up once in the constructor and kept for later visibility changes; it holds null if
     * the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle8(Context context, ViewGroup root) {
        super(context, root);
        // Runs after super, so it relies on the base constructor having already set mAdContainer;
        // otherwise this lookup would throw.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // Hides the marquee only when the layout provides one, so the ad starts without it until
        // setDisplayMarquee(true) is called.
        if(mAdMarqueeView != null){
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public void setDisplayMarquee(boolean status) {
        long startTime = System.currentTimeMillis();
        // The base class handles the flag first, then this style shows or hides its own marquee
        // view to match.
        super.setDisplayMarquee(status);
        // true shows the stored marquee view and false hides it; it uses the view captured in the
        // constructor rather than looking it up again.
        if (status) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        {
            // Depends on getBannerContainer, so mAdContainer must be set; a layout without
            // fl_ad_img passes null to the renderer.
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style; the ids used by the constructor and the getters must
        // exist in it.
        int retval = R.layout.ssdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon, so the slot is always null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view; the text that is shown goes through getDesTV, which reads
        // tv_ad_title.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView retval = mAdContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // The same id is looked up again in getClickView, so the button and the click target are
        // one view.
        TextView retval = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView retval = mAdContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Looks up tv_ad_btn directly rather than through getBtnTV, so changing the button id
        // means updating both methods.
        View retval = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No standalone banner ImageView; images go only through the banner container.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup retval = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View retval = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Container for the shake view; null when the layout has no fl_shake_group.
        ViewGroup retval = mAdContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long startTime = System.currentTimeMillis();
        // Discount tag slot, which no other style in this package overrides; null if the layout
        // lacks discount_tag.
        TextView retval = mAdContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678601L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }
}
