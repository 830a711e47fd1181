/*
 * Clears the container and puts in the ad's own view when it has one. Otherwise it adds a new
 * ImageView and loads the first image URL into it asynchronously. When the load completes,
 * tryAndShow sets the bitmap, using a copy with rounded corners if corner radii were given. Corner
 * radii and height adjusting come from different constructors, so one render uses at most one of
 * them.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import unnamed.ImageLoaderHelper;
import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

/**
 * Fills a banner container with the ad's media view (the ad SDK's view), or else with its first image.
 * Image style 1 shows the whole image, 2 crops it to fill the container, 0 stretches it to the container.
 */
public class AdvancedBannerRender extends BaseBannerRender {

    private final ViewGroup mBannerContainer;
    private final boolean mAdjustHeight;
    private final float[] mCornerRadii;
    /**
     * Defaults to 0, which, like any value other than 1 or 2, stretches the image.
     */
    private int mImageStyle;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    /**
     * @param adjustHeight the image keeps its aspect ratio and the container's height follows it
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, boolean adjustHeight) {
        mBannerContainer = bannerContainer;
        mAdjustHeight = adjustHeight;
        mCornerRadii = null;
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cornerRadius) {
        this(bannerContainer, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        mBannerContainer = bannerContainer;
        mAdjustHeight = false;
        // Two radii, x and y, per corner, in the order Path.addRoundRect expects: top left, top
        // right, bottom right, bottom left.
        mCornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    public void setImageStyle(int imageStyle) {
        mImageStyle = imageStyle;
    }

    @Override
    public void render(NativeAdBase<?> nativeAd) {
        if (mBannerContainer == null || nativeAd == null) {
            return;
        }
        // Views from an earlier render are dropped first, so rendering again replaces them rather
        // than stacking.
        mBannerContainer.removeAllViews();
        View adView = nativeAd.getAdView();
        if (adView != null) {
            // A view can have only one parent, so it is detached before being added here.
            ViewVisibilityUtils.removeFromParent(adView);
            mBannerContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }
        List<String> imageUrls = nativeAd.getImageUrls();
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        final ImageView imageView = new ImageView(mBannerContainer.getContext());
        imageView.setScaleType(mImageStyle == 1 ? ImageView.ScaleType.FIT_CENTER
                : mImageStyle == 2 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
        // With adjustHeight, the image view wraps its height and keeps the image's aspect ratio,
        // so the container's height can follow it.
        imageView.setAdjustViewBounds(mAdjustHeight);
        mBannerContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                mAdjustHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the first URL is used, and the image arrives after this method has returned.
        ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, ImageLoaderHelper.getDefaultDisplayOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    tryAndShow(loadedImage, imageView);
                }
            }
        });
    }

    /**
     * Shows the loaded image; styles hook in here to use the bitmap too.
     */
    protected void tryAndShow(Bitmap bitmap, ImageView iv) {
        if (mCornerRadii == null) {
            iv.setImageBitmap(bitmap);
            return;
        }
        // The copy uses ARGB_8888 so the corners outside the path stay transparent. The radii
        // count in the bitmap's pixels, so the drawn corners grow or shrink with the image's
        // scaling.
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), mCornerRadii, Path.Direction.CW);
        new Canvas(rounded).drawPath(path, paint);
        iv.setImageBitmap(rounded);
    }
}
