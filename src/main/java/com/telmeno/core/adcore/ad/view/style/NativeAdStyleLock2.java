/*
 * Maps the views of a lock-screen native ad layout, ssdk_native_ad_style_locker2, for the
 * BaseFeedRender base class. Each getter looks up one view by id inside the inherited
 * mAdContainer, so the getters only return views once that container holds this layout's views.
 * The click target is the action button itself, and this style has no standalone banner image.
 * Banner content is instead drawn by an AdvancedBannerRender bound to the banner_container view,
 * which initBannerRender installs.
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

/**
 * 锁屏原生广告样式2
 */
public class NativeAdStyleLock2 extends BaseFeedRender {



    /**
     * Hands the context and ad container to the base class; every lookup below runs against the
     * container the base keeps as mAdContainer.
     */
    public NativeAdStyleLock2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long time = System.currentTimeMillis();
        // findViewById returns null when no view with this id is under the container, and the cast
        // throws ClassCastException if the id belongs to a view that is not a TextView.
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
        // The ad tag is an ImageView in this layout, so the id must be bound to an image view or
        // the cast fails.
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
        // The button lookup is shared: getClickView reuses this method, so changing the id here
        // also moves the click target.
        TextView btn = (TextView) mAdContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public TextView getDesTV() {
        long time = System.currentTimeMillis();
        // The description text comes from the des id; the no-banner style reads sub_title instead.
        TextView desTV = (TextView) mAdContainer.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        // Only the button is returned as the click view, so taps elsewhere on the ad are not part
        // of it; the button is looked up again on every call, with no caching.
        View clickView = getBtnTV();
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getIconIV() {
        long time = System.currentTimeMillis();
        // The icon lookup returns null if the layout has no icon view.
        ImageView iconIV = (ImageView) mAdContainer.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Override
    public ImageView getBannerIV() {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style never supplies a banner image; banner content goes through getBannerContainer
        // and the render set in initBannerRender.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long time = System.currentTimeMillis();
        // Layout resource whose ids (title, ad_tag, btn, des, icon, banner_container, close_btn)
        // all the getters in this class look up.
        int layoutId = R.layout.ssdk_native_ad_style_locker2;
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // The banner area is a child view, not the whole ad, so banner drawing stays inside
        // banner_container.
        ViewGroup bannerContainer = (ViewGroup)mAdContainer.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public View getCloseBtn() {
        long time = System.currentTimeMillis();
        // The close button is returned as a plain View, so any view type may carry the close_btn
        // id.
        View closeBtnView = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtnView;
    }

    @Override
    protected void initBannerRender() {
        long time = System.currentTimeMillis();
        // getBannerContainer is called at this point, so the container must already hold the
        // layout's views when initBannerRender runs; otherwise AdvancedBannerRender is built with
        // null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1692773678602L) {
            System.out.println((endTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
