/*
 * Renders a native ad with a text title, a description and a row of images, and uses the whole
 * container as the click view. After the inherited binding in setNativeDate, the ad's image URLs
 * are loaded into the ImageView children of the multi-image container, one URL per child and in
 * order.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.ImageLoaderHelper;
import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

public class NativeAdStyle4 extends BaseFeedRender {

    public NativeAdStyle4(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return  mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public View getClickView() {
        // The root container itself is the click view, not one of its children.
        return mAdContainer;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_4;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.multiple_img_container);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        // The inherited binding runs first, so the image row is filled after the rest of the ad.
        super.setNativeDate(nativeAd);
        LinearLayout imgLayout = mAdContainer.findViewById(R.id.multiple_img_container);
        if (imgLayout != null) {
            initImgLayout(imgLayout, nativeAd.getImageUrls());
        }
    }

    private void initImgLayout(LinearLayout bannerContainer, List<String> mImageUrls) {
        // load one image per child view, up to the number of urls

        if (mImageUrls == null || mImageUrls.isEmpty()) {
            // With no URLs, the whole image row is hidden and none of its children is touched.
            ViewVisibilityUtils.hide(bannerContainer);
            return;
        }

        int childCounts = bannerContainer.getChildCount();
        int imgCounts = mImageUrls.size();
        // For example, 3 children and 5 URLs give showCounts 3, so the extra URLs are ignored.
        // With 3 children and 2 URLs it is 2, and the third child gets no image.
        int showCounts = Math.min(imgCounts, childCounts);
        for (int i = 0; i < childCounts; i++) {
            // Every child must be an ImageView, or this cast throws ClassCastException.
            ImageView view = (ImageView) bannerContainer.getChildAt(i);
            if (i < showCounts) {
                ViewVisibilityUtils.show(view);
                ImageLoader.getInstance().displayImage(mImageUrls.get(i), view, ImageLoaderHelper.getDefaultDisplayOptions());
            } else {
                // INVISIBLE keeps the unused slot's space in the layout, unlike GONE.
                view.setVisibility(View.INVISIBLE);
            }
        }
        // The row is shown explicitly because the empty-URL branch hides it. Without this, the
        // same container would stay hidden on a later call that has URLs.
        ViewVisibilityUtils.show(bannerContainer);

    }
}
