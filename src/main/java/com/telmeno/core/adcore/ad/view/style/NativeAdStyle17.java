/*
 * Supplies the views of ad template 17 to BaseFeedRender, which renders a feed ad into them.
 * getAdContainerLayout names the layout, and the other getters look up children of mAdContainer by
 * id: title, ad tag, description, banner container and shake group. Slots this layout does not
 * have (button, icon, banner image and close button) return null, and the container itself is
 * returned as the click view. initBannerRender wraps the banner container in an
 * AdvancedBannerRender, so that lookup must find a view inside mAdContainer by the time it runs.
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

public class NativeAdStyle17 extends BaseFeedRender {

    /**
     * Passes both arguments to BaseFeedRender; mAdContainer, read by every getter below, is
     * inherited from that base class rather than declared here.
     */
    public NativeAdStyle17(Context appContext, ViewGroup adContainer) {
        super(appContext, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeInMillis = System.currentTimeMillis();

        // findViewById gives null when no child has this id, and the cast then passes the null
        // through; a child with this id that is not a TextView would throw ClassCastException at
        // the cast.
        TextView view = (TextView)mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagIV() {

        long currentTimeInMillis = System.currentTimeMillis();

        ImageView view = (ImageView)mAdContainer.findViewById(R.id.ad_tag);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getBtnTV() {

        long currentTime = System.currentTimeMillis();
        // 该模板无按钮
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers of this getter receive no button view for this template.
        return null;
    }

    @Override
    public TextView getDesTV() {

        long currentTimeInMillis = System.currentTimeMillis();

        TextView view = (TextView)mAdContainer.findViewById(R.id.ad_subtitle);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getClickView() {

        long currentTime = System.currentTimeMillis();
        // The whole ad container is returned as the click view, not any single child inside it.
        View clickView = mAdContainer;
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getIconIV() {

        long currentTime = System.currentTimeMillis();
        // 该模板无logo
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No ImageView is given for the banner; banner content goes into the container from
        // getBannerContainer, which initBannerRender hands to AdvancedBannerRender.
        return null;
    }

    @Override
    public int getAdContainerLayout() {

        long currentTimeInMillis = System.currentTimeMillis();

        // The layout must contain the ids looked up in this class; renaming one there without
        // changing it here makes the matching getter return null.
        int layoutId = R.layout.ssdk_native_ad_style_17;

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long currentTimeInMillis = System.currentTimeMillis();

        // Uses the same id as NativeAdStyle2 for its banner area.
        ViewGroup group = (ViewGroup)mAdContainer.findViewById(R.id.advanced_view_container);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public View getCloseBtn() {

        long currentTime = System.currentTimeMillis();
        // 模版上无关闭按钮
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void initBannerRender() {

        long currentTime = System.currentTimeMillis();
        // getBannerContainer is called at construction time, so the render is bound to whatever
        // view that lookup finds now, or to null if none exists yet; setBannerRender then
        // registers it with the base class.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(bannerRender);

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getShakeContainer() {

        long currentTimeInMillis = System.currentTimeMillis();

        // Returns the child with id fl_shake_group, or null when the layout has none.
        ViewGroup group = (ViewGroup)mAdContainer.findViewById(R.id.fl_shake_group);

        long cost = System.currentTimeMillis() - currentTimeInMillis;
        if (cost > 1692773678596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }
}
