/*
 * Supplies an interstitial ad layout whose parts are found by id inside mAdContainer, and decides
 * how the ad's images are shown. Each getter looks up one view in that container, except getIconIV
 * and getBannerIV, which return null. initBannerRender builds a nested BannerRender over two
 * containers from the same layout: a single large-image area and a row for small images. When that
 * render gets an ad, it uses the row if the ad has two or more image URLs, and the large-image
 * area otherwise.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ImageLoaderHelper;
import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

/**
 * @describe 插屏广告样式1
 */

public class InteractionStyle1 extends BaseInteractionRender {

    /**
     * Upper bound on thumbnails in the small-image row; with five URLs only the first three are
     * considered.
     */
    private static final int MAX_SMALL_IMG_COUNT = 3;

    public InteractionStyle1(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Hands the BannerRender the large-image container from getBannerContainer and the small-image
     * row. The cast means the row view must be a LinearLayout. If the id is not found, the row
     * stays null and small-image rendering is skipped later.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new BannerRender(getBannerContainer(), (LinearLayout) mAdContainer.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownTV(){
        long startTime = System.currentTimeMillis();
        TextView ret =  (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View ret = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The view under this id must be a ViewGroup, since it is cast; it hosts the single-image
     * banner.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup ret = (ViewGroup) mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This style has no icon view, so null is returned.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView ret = (TextView) mAdContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView ret = (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView ret = (TextView) mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView ret = (TextView) mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View ret = mAdContainer.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * No banner image view in this style, so null is returned; images are drawn through
     * BannerRender instead.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int ret = R.layout.ssdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Chooses between two image presentations for one ad and fills the matching container. It
     * holds both containers for its lifetime and reuses them on every render call.
     */
    private static class BannerRender extends BaseBannerRender {

        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;

        /**
         * Display options fetched once in the constructor and passed to every thumbnail load.
         */
        private DisplayImageOptions mImageLoaderOpt;

        public BannerRender(ViewGroup simpleBannerContainer, LinearLayout multBannerContainer) {
            mImageLoaderOpt = ImageLoaderHelper.getDefaultDisplayOptions();
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = multBannerContainer;
        }

        /**
         * A null ad does nothing. The split is on list size: a null, empty or one-URL list goes to
         * the big layout, while two or more URLs go to the small-image row. For example, two URLs
         * give two thumbnails.
         */
        @Override
        public void render(NativeAdBase<?> nativeAd) {
            long startTime = System.currentTimeMillis();
            if (nativeAd != null) {
                List<String> imageUrls = nativeAd.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 1) {
                    renderSmallImgLayout(nativeAd);
                } else {
                    renderBigImgLayout(nativeAd);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Makes a fresh AdvancedBannerRender over the same container on each call, sets it to
         * image style 1 and fills it from the ad, then makes the container visible. This container
         * is not null-checked here.
         */
        private void renderBigImgLayout(NativeAdBase<?> data) {
            long startTime = System.currentTimeMillis();
            AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(simpleBannerContainer);
            advancedBannerRender.setImageStyle(1);
            advancedBannerRender.render(data);
            ViewVisibilityUtils.show(simpleBannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Without a row container nothing is drawn and the method returns early.
         */
        private void renderSmallImgLayout(NativeAdBase<?> data) {
            long startTime = System.currentTimeMillis();
            if (multBannerContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678589L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first keeps thumbnails from an earlier render from piling up when the same
            // row is reused.
            multBannerContainer.removeAllViews();
            List<String> bannerUrls = data.getImageUrls();
            // Only the first three URLs are looked at; with a list of size 2 the loop runs twice.
            int imageCount = Math.min(bannerUrls.size(), MAX_SMALL_IMG_COUNT);
            for (int i = 0; i < imageCount; i++) {
                String imgUrl = bannerUrls.get(i);
                // Empty entries are skipped without pulling in a later URL. For [a, "", c, d] only
                // a and c are shown, and d is never reached.
                if (TextUtils.isEmpty(imgUrl)) {
                    continue;
                }
                ImageView imageView = new ImageView(multBannerContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(multBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                // The view is added before its layout params are read, because addView gives it
                // LinearLayout.LayoutParams from the row. Read any earlier, getLayoutParams would
                // return null, and the cast and the edits below would fail.
                multBannerContainer.addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each thumbnail fills the row height and is 104dp wide, with 2.5dp on the left
                // and 2dp on the right, all converted to pixels by DisplayUtils.
                params.width = DisplayUtils.dpToPx(104);
                params.setMargins(DisplayUtils.dpToPx(2.5f), 0, DisplayUtils.dpToPx(2), 0);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().displayImage(imgUrl, imageView, mImageLoaderOpt);
            }
            // The row is shown even when every URL was empty and no thumbnail was added.
            ViewVisibilityUtils.show(multBannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
