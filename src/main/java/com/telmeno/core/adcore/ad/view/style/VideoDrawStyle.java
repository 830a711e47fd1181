/*
 * Supplies BaseFeedRender with a layout and the views in it for a feed ad whose call-to-action
 * button gets a rounded gradient background and a custom text color. setBtnBackgroundColors and
 * setBtnTextColor only store the colors, and getBtnTV applies them each time it is called, so a
 * color takes effect only if it is set before the button is requested. initBannerRender builds a
 * plain AdvancedBannerRender over the banner container, with the image style from getDrawStyle,
 * which subclasses can override. This style has no banner ImageView and no close button.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.DisplayUtils;

/**
 * Description:剧场样式尺寸
 */
public class VideoDrawStyle extends BaseFeedRender {

    /**
     * Gradient stops for the button, running bottom-left to top-right; after any setter call it
     * still holds at least two entries.
     */
    private int[] colors = new int[]{0xFFF5454D, 0xFFC835F4};
    /**
     * White by default; a value of 0 turns off the text color override in getBtnTV.
     */
    private @ColorInt
    int btnTextColor = Color.parseColor("#FFFFFF");

    public VideoDrawStyle(Context activity, ViewGroup adContainer) {
        super(activity, adContainer);
    }

    /**
     * An array of two or more colors is stored as given, without copying, so later changes by the
     * caller show up on the next getBtnTV. A single color becomes two equal stops, giving a flat
     * fill through the same gradient path. Null or empty input keeps the current colors.
     */
    public void setBtnBackgroundColors(int[] btnBackgroundColors) {
        long startTime = System.currentTimeMillis();
        if (btnBackgroundColors != null && btnBackgroundColors.length > 1) {
            colors = btnBackgroundColors;
        } else if (btnBackgroundColors != null && btnBackgroundColors.length == 1) {
            colors = new int[]{btnBackgroundColors[0], btnBackgroundColors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing 0, which is fully transparent black, makes getBtnTV leave the layout's own text
     * color in place.
     */
    public void setBtnTextColor(int btnTextColor) {
        long startTime = System.currentTimeMillis();
        this.btnTextColor = btnTextColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Unlike the splash style, the render is not subclassed here, so there is no blurred
        // background.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        // The image style comes from getDrawStyle, so a subclass can change it with a single
        // override.
        bannerRender.setImageStyle(getDrawStyle());
        setBannerRender(bannerRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Builds a new gradient drawable on every call instead of caching one, so colors set between
     * calls apply on the next call. It fails on null if the layout lacks the button id.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView tv = mAdContainer.findViewById(R.id.ad_btn);
        if (colors != null && colors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            // A corner radius of 22 dp, converted to pixels.
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            tv.setBackground(gradientDrawable);
        }

        if (btnTextColor != 0) {
            tv.setTextColor(btnTextColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No separate banner ImageView exists; the ad image goes into getBannerContainer through the
     * render.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns null, because this style offers no close button.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Image style handed to AdvancedBannerRender: 2 here, while the splash style passes 1.
     */
    protected int getDrawStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }
}
