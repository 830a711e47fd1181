/*
 * Renders another interstitial style from ssdk_interction_style_13. It returns null for the
 * countdown and banner image views, so this style has neither. After the base banner setup, it
 * sizes a status bar spacer view to the device's status bar height.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;

import unnamed.StatusBarUtils;

public class InteractionStyle13 extends BaseInteractionRender {
    public InteractionStyle13(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getCountdownTV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_action_text);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_13;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initBannerRender() {
        // Runs the base banner setup first; the spacer resize is added after it.
        super.initBannerRender();
        // 设置状态栏高度
        View status = mAdContainer.findViewById(R.id.tv_status_bar);
        // The height is written into the spacer's existing LayoutParams object in place, taking
        // the value from StatusBarUtils using this context's resources.
        ViewGroup.LayoutParams lp = status.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());

    }

    @Override
    protected int getImageStyle() {
        return 1;
    }
}
