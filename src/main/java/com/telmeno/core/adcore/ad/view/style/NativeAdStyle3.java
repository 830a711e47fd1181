/*
 * Maps a layout with a title, tag, description and a single-image banner to the views
 * BaseFeedRender asks for. It returns null for the button and the banner image views.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle3 extends BaseFeedRender {

    public NativeAdStyle3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public View getClickView() {
        // Clicks are bound only to the title view, because this reuses getAdTitleTV instead of
        // looking up a separate id.
        return getAdTitleTV();
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    protected void initBannerRender() {
        // The banner container is looked up at this point and handed to AdvancedBannerRender. If
        // the layout lacks that id, null is passed through.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_3;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }
}
