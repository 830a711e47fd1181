/*
 * Binds feed ad style 25's layout to the shared feed renderer. An ad tag image, a description text
 * view (taken from the news_title id), a banner container and a close button are all located by id
 * inside mAdContainer, while the title, action button and banner image are null. initBannerRender
 * wires an AdvancedBannerRender to the news_single_img group, using a corner size read from
 * resources. Because every getter runs findViewById when called, the style 25 layout must already
 * be inflated into the container before these getters or initBannerRender are used; otherwise they
 * yield null.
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

/** 信息流类型 25
 */
public class NativeAdStyle25 extends BaseFeedRender {
    public NativeAdStyle25(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // Fresh lookup on each call; returns null if ad_tag is not in the inflated layout.
        final ImageView img = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return img;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long startTime= System.currentTimeMillis();
        // The description slot is filled by the view with id news_title; getAdTitleTV returns no
        // separate title view.
        final TextView news_title = mAdContainer.findViewById(R.id.news_title);
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return news_title;
    }

    @Override
    public View getClickView() {
        long startTime= System.currentTimeMillis();
        // The entire container acts as the click target.
        final View view = mAdContainer;
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void initBannerRender() {
        long startTime= System.currentTimeMillis();
        // getBannerContainer runs first, and its news_single_img group becomes the render target.
        // getDimensionPixelSize converts ad_style_15_corner to whole pixels for the current
        // density; if the dimension were 4dp, density 2.0 would give 8. If the layout is not yet
        // inflated, the container argument is null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime= System.currentTimeMillis();
        // This is the same group that initBannerRender hands to the banner renderer, so this id
        // must stay in step with the style 25 layout.
        final ViewGroup news_single_img = mAdContainer.findViewById(R.id.news_single_img);
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return news_single_img;
    }

    @Override
    public View getCloseBtn() {
        long startTime= System.currentTimeMillis();
        // The close control is the view with id iv_btn, returned as a plain View.
        final View btn_close = mAdContainer.findViewById(R.id.iv_btn);
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn_close;
    }
}
