/*
 * Binds a native ad layout with an icon, a name, a description, an action button and an image area
 * drawn by AdvancedBannerRender. It also supplies a container for shake content through
 * getShakeContainer. Each getter searches mAdContainer by id on every call.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle5 extends BaseFeedRender {
    public NativeAdStyle5(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_5;
    }


    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        // The title goes into the view with id tv_ad_icon_name, while getDesTV uses tv_ad_title.
        return mAdContainer.findViewById(R.id.tv_ad_icon_name);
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
        return  mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public View getClickView() {
        // The button is also the click view, the same one getBtnTV returns.
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getBannerIV() {
        // There is no single banner ImageView; images go through the render built on fl_ad_img in
        // initBannerRender.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return  mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getShakeContainer() {
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

}
