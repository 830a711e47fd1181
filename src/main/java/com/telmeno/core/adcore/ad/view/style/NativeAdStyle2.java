/*
 * Supplies the views of ad template 2 to BaseFeedRender. Unlike the other templates here, it has a
 * button, icon, close button and discount tag, each found by id in mAdContainer alongside the
 * title, ad tag, description, banner container and shake group. getClickView returns the button
 * from getBtnTV, so clicks attach to that one view instead of the whole container. Only the banner
 * image slot returns null; the banner goes through the container that initBannerRender wraps in an
 * AdvancedBannerRender, so that container must be present in mAdContainer by then.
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

public class NativeAdStyle2 extends BaseFeedRender {

    public NativeAdStyle2(Context appContext, ViewGroup adContainer) {
        super(appContext, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeInMillis = System.currentTimeMillis();

        TextView view = (TextView)mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeInMillis = System.currentTimeMillis();

        ImageView view = (ImageView)mAdContainer.findViewById(R.id.ad_tag);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getBtnTV() {

        long startTime = System.currentTimeMillis();
        // The default_btn view must be a TextView or the cast throws; a missing id returns null.
        TextView button = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeInMillis = System.currentTimeMillis();

        TextView view = (TextView)mAdContainer.findViewById(R.id.ad_subtitle);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getClickView() {

        long startTime = System.currentTimeMillis();
        // Delegates to getBtnTV, so the button is the only view returned as clickable; if
        // default_btn is missing from the layout, this returns null instead of falling back to the
        // container as the other templates do.
        View container = getBtnTV();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getIconIV() {

        long startTime = System.currentTimeMillis();
        // The icon comes from ad_icon, a slot that templates 17, 18 and 19 leave null.
        ImageView icon = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Banner content goes into advanced_view_container through AdvancedBannerRender instead of
        // an ImageView.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeInMillis = System.currentTimeMillis();

        // The layout must define every id looked up in this class, including default_btn,
        // close_btn and discount_tag.
        int layoutId = R.layout.ssdk_native_ad_style_2;

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeInMillis = System.currentTimeMillis();

        ViewGroup group = (ViewGroup)mAdContainer.findViewById(R.id.advanced_view_container);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public View getCloseBtn() {

        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so the close_btn view may be of any View type without a cast
        // failing.
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    protected void initBannerRender() {

        long startTime = System.currentTimeMillis();
        // Bound to the container found at this moment; setBannerRender then hands the render to
        // the base class.
        AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(advancedBannerRender);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getShakeContainer() {

        long startTime = System.currentTimeMillis();
        // Same fl_shake_group id as NativeAdStyle17; null when the layout lacks it.
        ViewGroup shakeContainer = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }

    @Override
    protected TextView getAdDiscountTV() {

        long startTime = System.currentTimeMillis();
        // Of the four templates, only this one overrides this protected getter; the discount_tag
        // view must be a TextView or the cast throws.
        TextView discountTag = (TextView) mAdContainer.findViewById(R.id.discount_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692773678597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discountTag;
    }

}
