/*
 * Supplies the layout and child views of one native feed ad style to BaseFeedRender, which this
 * class extends. Each getter either looks its view up in mAdContainer by resource id or returns
 * null for a slot this style doesn't show. Here only the icon, the banner container and the close
 * button are looked up, and the whole container is the click view. initBannerRender wraps the
 * banner container in an AdvancedBannerRender with a corner size, so it depends on
 * getBannerContainer finding its view.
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

public class NativeAdStyle20 extends BaseFeedRender {
    /**
     * Both arguments go straight to BaseFeedRender; mAdContainer, which every getter below reads,
     * is inherited from that parent and not declared here.
     */
    public NativeAdStyle20(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        // The corner size comes from the ad_style_15_corner dimension, which getDimensionPixelSize
        // converts to a whole number of pixels for the current screen density. The container
        // passed in is whatever getBannerContainer finds, so it is null when news_single_img is
        // absent from mAdContainer.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        // The getters below find iv_ad_icon, news_single_img and close_btn only if those ids exist
        // in the view tree of mAdContainer.
        int t = R.layout.ssdk_native_ad_style_20;
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        // findViewById searches mAdContainer and all its descendants and returns null when no view
        // has this id; the cast throws ClassCastException if the view found isn't an ImageView.
        ImageView t =(ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so the result is always null and callers must cope with a
        // missing title.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag view in this style; always null.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action button in this style, which is why the click view below is the
        // container instead.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // The whole ad container is returned as the click target, so a tap anywhere in the ad
        // counts. In style 21 only the button does.
        ViewGroup t =mAdContainer;
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No single banner ImageView; banner content goes through the banner container and its
        // render instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Banner content goes into the news_single_img child rather than into mAdContainer itself.
        // The cast needs that view to be a ViewGroup, or it throws.
        ViewGroup t =(ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        // Returned as a plain View, so any view type carrying the close_btn id works here.
        View t =mAdContainer.findViewById(R.id.close_btn);
        long diff = System.currentTimeMillis() -start;
        if(diff > 1692773678597L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
