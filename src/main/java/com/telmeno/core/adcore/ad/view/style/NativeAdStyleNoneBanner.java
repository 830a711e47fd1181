/*
 * Maps the views of a native ad layout without a separate banner area,
 * ssdk_native_ad_style_no_banner, for the BaseFeedRender base class. Most getters look up a view
 * by id inside the inherited mAdContainer, and the description text comes from the sub_title id.
 * The banner container is the whole ad container itself, and the banner image is always null.
 * initBannerRender installs no banner render, and setNativeDate passes data straight to the base
 * class.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.NativeAdBase;

public class NativeAdStyleNoneBanner extends BaseFeedRender {


    public NativeAdStyleNoneBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long time = System.currentTimeMillis();
        // Layout resource id whose views the getters in this class look up by id.
        int layoutId = R.layout.ssdk_native_ad_style_no_banner;
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public ImageView getIconIV() {
        long time = System.currentTimeMillis();
        // findViewById returns null when the id is absent, and the cast throws ClassCastException
        // if the id belongs to a different view type.
        ImageView iconIV = (ImageView) mAdContainer.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Override
    public TextView getAdTitleTV() {
        long time = System.currentTimeMillis();
        TextView adTitleTV = (TextView) mAdContainer.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitleTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long time = System.currentTimeMillis();
        // The ad tag must be an ImageView in this layout for the cast to succeed.
        ImageView adTagIV = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Override
    public TextView getBtnTV() {
        long time = System.currentTimeMillis();
        // getClickView reuses this lookup, so the button id also decides the click target.
        TextView btnTV = (TextView) mAdContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public TextView getDesTV() {
        long time = System.currentTimeMillis();
        // The description is the sub_title view, not des; swapping layouts that lack sub_title
        // makes this return null.
        TextView subtitleTV = (TextView) mAdContainer.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleTV;
    }

    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        // Only the action button is returned as the click view, looked up afresh through getBtnTV
        // on each call.
        View btnTV = getBtnTV();
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public ImageView getBannerIV() {
        long time = System.currentTimeMillis();
        // No banner image in this style; callers receive null every time.
        ImageView bannerIV = null;
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerIV;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // The whole ad container is returned instead of a child view, so no lookup runs and the
        // result is whatever mAdContainer holds.
        ViewGroup container = mAdContainer;long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public View getCloseBtn() {
        long time = System.currentTimeMillis();
        // Returns null if the layout carries no close_btn view.
        View closeBtnView = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtnView;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long time = System.currentTimeMillis();
        // Adds nothing before or after the base class's handling of the ad data.
        super.setNativeDate(data);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
