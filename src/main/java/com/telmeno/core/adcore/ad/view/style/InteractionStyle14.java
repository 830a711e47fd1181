package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * Renders an interstitial style from ssdk_interction_style_14 with no countdown, banner image or
 * discount view. The button text view doubles as the click target. The base banner setup is
 * replaced with an AdvancedBannerRender built around the news_single_img container.
 */
public class InteractionStyle14 extends BaseInteractionRender {
    public InteractionStyle14(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getCountdownTV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public View getClickView() {
        // Delegates to getBtnTV, so clicks go to default_btn and the view is looked up again on
        // each call.
        return getBtnTV();
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_14;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // initBannerRender passes this container to the banner renderer.
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    protected void initBannerRender() {
        // The corner radius comes from a dimension resource, converted to whole pixels.
        int radius = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // The same radius goes to the first two corner arguments and 0 to the last two.
        // super.initBannerRender is not called, so this renderer replaces the base setup.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer(), radius, radius,0,0);
        bannerRender.setImageStyle(1);
        setBannerRender(bannerRender);

    }

    @Override
    protected TextView getAdDiscountTV() {
        // Returns null, so this style supplies no discount text view.
        return null;
    }
}
