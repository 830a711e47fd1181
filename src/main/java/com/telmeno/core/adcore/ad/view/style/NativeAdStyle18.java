/*
 * Supplies the views of ad template 18 to BaseFeedRender: getAdContainerLayout names the layout,
 * and the getters search mAdContainer by id for the title, ad tag, description and banner
 * container. No button view exists, so getBtnTV returns the description view, and both slots point
 * at the same TextView. The icon, banner image and close button slots return null, and the whole
 * container is the click view. initBannerRender builds an AdvancedBannerRender from
 * getBannerContainer, so the banner lookup must succeed by the time it is called. This class does
 * not override getShakeContainer, so the base class decides that slot.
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

public class NativeAdStyle18 extends BaseFeedRender {
    public NativeAdStyle18(Context appContext, ViewGroup adContainer) {
        super(appContext, adContainer);
    }
    @Override
    protected void initBannerRender() {

        long startTime = System.currentTimeMillis();
        // Built from the container found right now; if fl_ad_img is not yet in mAdContainer, the
        // render receives null.
        AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(advancedBannerRender);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {

        long startTime = System.currentTimeMillis();
        int resourceId = R.layout.ssdk_native_ad_style_18;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceId;
    }

    @Override
    public ImageView getIconIV() {

        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdTitleTV() {

        long startTime = System.currentTimeMillis();
        // The title is read from tv_ad_icon_name, while getDesTV reads tv_ad_title; these two ids
        // are paired differently than in NativeAdStyle19, where tv_ad_title holds the title.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_icon_name);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {

        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {

        long startTime = System.currentTimeMillis();
        // 该模板无按钮，使用描述文本
        TextView desTV = getDesTV();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public TextView getDesTV() {

        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {

        long startTime = System.currentTimeMillis();
        // The container itself, not a child, serves as the click view.
        View container = mAdContainer;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getBannerIV() {

        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The banner is shown through the fl_ad_img container instead of an ImageView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        // Shares the fl_ad_img id with NativeAdStyle19; a missing id yields null here and in
        // initBannerRender.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public View getCloseBtn() {

        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no close button view.
        return null;
    }
}
