/*
 * Supplies the views for feed ad style 24 to the shared feed renderer it extends: the layout
 * resource to inflate, an icon found inside the ad container, and the container itself as both the
 * click target and the banner container. Every other element (title, tag, button, description,
 * banner image, close button) is returned as null, and no banner renderer is installed. Each view
 * getter searches mAdContainer when it is called, so the results depend on the container already
 * holding the inflated style 24 layout.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

/** 信息流类型 24
 */
public class NativeAdStyle24 extends BaseFeedRender {
    public NativeAdStyle24(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Installs no banner renderer, unlike the other styles here that call setBannerRender;
     * getBannerContainer in this style returns the whole container rather than a child group.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Layout resource for this style; the iv_ad_icon id looked up in getIconIV must exist in it,
     * or that getter yields null.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Searches the container's view tree for iv_ad_icon on every call, with no caching;
     * findViewById returns null when the id is absent, for example before the style 24 layout has
     * been inflated into mAdContainer.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    /**
     * Returns null, so this style offers no title text view, and the getters after it do the same
     * for tag, button and description; callers of these getters must accept null.
     */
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
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The whole ad container is the click target, so the click area is the full ad rather than a
     * single child view.
     */
    @Override
    public View getClickView() {
        long startTime= System.currentTimeMillis();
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

    /**
     * Returns the container itself rather than a child group, the same object that getClickView
     * returns.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdContainer;
    }

    /**
     * No close control in this style; null like the other unused elements.
     */
    @Override
    public View getCloseBtn() {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis() - startTime;
        if (elapsed> 1692773678598L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
