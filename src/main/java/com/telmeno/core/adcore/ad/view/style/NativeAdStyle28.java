/*
 * Binds one native feed ad layout by overriding the BaseFeedRender view hooks, and each hook
 * searches mAdContainer by id on every call. The constructor sets up an optional marquee view
 * once, and setDisplayMarquee later shows or hides it. No banner render is installed, and
 * getBannerIV returns null, but a banner container is still supplied.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle28 extends BaseFeedRender {
    /**
     * Holds the marquee view found at construction. It stays null if the layout has no view with
     * that id, so the constructor configures it only after a null check.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle28(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mAdMarqueeView = (mAdContainer.findViewById(R.id.adMarqueeView));
        // The casts below need the view with this id to be an AdMarqueeView; any other view type
        // throws ClassCastException.
        if (mAdMarqueeView  != null) {
            ((AdMarqueeView)mAdMarqueeView).setSpeed(3);
            ((AdMarqueeView)mAdMarqueeView).setGradientColors(
                    new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
                    new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
        }
    }

    @Override
    public void setDisplayMarquee(boolean disPlayMarquee) {
        // The inherited behavior runs first. Then the marquee is shown when the flag is true and
        // hidden otherwise.
        super.setDisplayMarquee(disPlayMarquee);
        if (disPlayMarquee) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    protected void initBannerRender() {
        // this style uses no banner render
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_28;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public View getClickView() {
        // This is the same id as getBtnTV, so the button is both the label and the click target.
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }
}
