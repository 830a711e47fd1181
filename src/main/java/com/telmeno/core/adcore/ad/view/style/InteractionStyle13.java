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
        TextView textView = mAdContainer.findViewById(R.id.naive_interction_title_tv);
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        ImageView textView = mAdContainer.findViewById(R.id.naive_interction_ad_tag);
        return textView;
    }

    @Override
    public TextView getBtnTV() {
        TextView tv = mAdContainer.findViewById(R.id.tv_action_text);
        return tv;
    }

    @Override
    public TextView getDesTV() {
        TextView textView = mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        return textView;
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
        ViewGroup frameLayout = mAdContainer.findViewById(R.id.advanced_view_container);
        return frameLayout;
    }

    @Override
    protected void initBannerRender() {
        super.initBannerRender();
        // 设置状态栏高度
        View status = mAdContainer.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams lp = status.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());

    }

    @Override
    protected int getImageStyle() {
        return 1;
    }
}
