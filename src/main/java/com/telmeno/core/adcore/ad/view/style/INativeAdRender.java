package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.NativeAdBase;

/**
 * A render style of a native ad: the views of its layout, and the binding of an ad into them.
 */
public interface INativeAdRender {

    TextView getAdTitleTV();

    ImageView getAdTagIV();

    TextView getBtnTV();

    TextView getDesTV();

    View getClickView();

    ImageView getBannerIV();

    int getAdContainerLayout();

    void setWrapHeight(boolean isWrap);

    <T extends ViewGroup> T getAdContainer();

    ImageView getIconIV();

    Context getContext();

    ViewGroup getBannerContainer();

    void setEnableDownloadGuide(boolean enable);

    View getCloseBtn();

    void setDisplayMarquee(boolean display);

    void setNativeDate(NativeAdBase<?> nativeAd);

    /** The countdown of an interstitial style; a feed style has none. */
    default TextView getCountdownTV() {
        return null;
    }
}
