/*
 * Binds a native feed-ad layout that shares its structure and marquee handling with
 * NativeAdStyle10, differing in layout resource and marquee colours. After the base constructor,
 * the constructor resolves adMarqueeView once, sets its style and colours, and hides it.
 * setDisplayMarquee then toggles it after passing the flag to the base class. The view getters
 * search mAdContainer by id on each call. Icon, title and banner-image slots return null, and the
 * image is drawn by an AdvancedBannerRender inside fl_ad_img.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle11 extends BaseFeedRender {
    /**
     * Null when the layout lacks adMarqueeView; otherwise the same instance is shown and hidden by
     * every setDisplayMarquee call.
     */
    private final View mAdMarqueeView;

    /**
     * marqueeStyle 2 applies one repeated solid colour, 3 applies a pair of three-colour
     * gradients, and other values keep whatever colours AdMarqueeView has by default.
     */
    public NativeAdStyle11(Context context, ViewGroup adContainer, int marqueeStyle) {
        super(context, adContainer);
        // Runs after super, so the layout must already be in mAdContainer here, or the marquee is
        // never configured.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        if (mAdMarqueeView != null) {
            ((AdMarqueeView)mAdMarqueeView).setMarqueeStyle(marqueeStyle);
            if(marqueeStyle==2){
                ((AdMarqueeView)mAdMarqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            }else if(marqueeStyle==3){
                ((AdMarqueeView)mAdMarqueeView).setGradientColors(
                        new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Hidden regardless of style until setDisplayMarquee(true) is called.
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }

    }

    @Override
    public void setDisplayMarquee(boolean isDisplay){
        long startTime = System.currentTimeMillis();
        // The base class is updated before the marquee's own visibility, on both branches.
        super.setDisplayMarquee(isDisplay);
        if (isDisplay) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Uses getBannerContainer, so the render draws into fl_ad_img.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Each id looked up below must exist in this layout; a renamed id makes its getter return
        // null.
        int result =  R.layout.ssdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // Must be an ImageView, or the cast fails at runtime.
        ImageView result = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // The same tv_ad_btn view is also returned by getClickView.
        TextView result = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // tv_ad_title carries the description text because no separate title slot is bound.
        TextView result = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // A direct lookup of tv_ad_btn, matching getBtnTV; the button alone is the click target.
        View result = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The frame given to AdvancedBannerRender, so it has to be a ViewGroup.
        ViewGroup result = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // Returned uncast, so close_btn may be any View type.
        View result = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Same fl_shake_group id as the other styles, so a caller can treat all three alike.
        ViewGroup result = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
