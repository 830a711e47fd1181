/*
 * Renders a full-screen splash ad with a circular countdown that closes it when it runs out.
 * setNativeDate looks up the progress ring, close button and background image, and sizes the ring
 * from resources. It then builds a 3-second animator from 0 to 1, lets the base class bind the ad
 * data, binds the animator to the ring and calls loading. loading posts loadSuccess onto the
 * banner container; loadSuccess shows the background only on containers taller than 16:9 and then
 * starts the animator, whose end clicks the close button. The banner render built in
 * initBannerRender fills the background with a darkened blur of each image it shows, and destroy
 * tears the animator down.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CircleProgressView2;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

/**
 * Description:开屏双模式尺寸
 */
public class SplashStyle extends BaseFeedRender {

    /**
     * Countdown ring whose progress follows mAnimator's value from 0 to 1.
     */
    private CircleProgressView2 mProgress;
    /**
     * Created in setNativeDate, started in loadSuccess, and cleared to null in destroy.
     */
    private ValueAnimator mAnimator;
    /**
     * Close button that getCloseBtn returns and that the animator clicks when the countdown ends;
     * null until setNativeDate runs.
     */
    private View mClose;
    /**
     * Background behind the ad image; it holds a blurred copy of the shown image, and loadSuccess
     * shows or hides it.
     */
    private ImageView mBg;

    public SplashStyle(Context activity, ViewGroup adContainer) {
        super(activity, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Subclasses the render so each image it shows also feeds the blurred background; this
        // relies on mBg having already been looked up by setNativeDate.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer()) {

            @Override
            protected void tryAndShow(Bitmap bitmap, ImageView iv) {
                long startTime = System.currentTimeMillis();
                super.tryAndShow(bitmap, iv);
                // Blurs the same bitmap the render just showed; a null result means the blur
                // failed, so the background is hidden instead of left empty.
                Bitmap blur = blurBitmap(iv.getContext(), bitmap);
                if (blur != null) {
                    // CENTER_CROP fills the whole background with no letterboxing, cropping the
                    // blurred copy's edges as needed.
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(blur);
                } else {
                    ViewVisibilityUtils.hide(mBg);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Passes image style 1 to the render, while the draw style passes 2 through getDrawStyle.
        bannerRender.setImageStyle(1);
        setBannerRender(bannerRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        // Views are looked up first because the listeners below and getCloseBtn read these fields;
        // if the progress or close id is missing, the calls just below fail on null.
        mProgress = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = mProgress.getContext();
        Resources res = context.getResources();
        // Stroke width in whole pixels, since getDimensionPixelOffset truncates the dimension.
        int strokeWidth = res.getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);

        mProgress.setProgressColor(ContextCompat.getColor(context, R.color.ssdk_splash_style_close_progress_color));
        mProgress.setStrokeWidth((float) strokeWidth);

        ViewGroup.LayoutParams layoutParams = mClose.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button by half the ring's stroke on every side; the cast truncates,
            // so a 5 px stroke gives a 2 px margin. Nothing changes if the parent does not use
            // margin layout params.
            int margin = (int) (strokeWidth / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            mClose.setLayoutParams(layoutParams);
        }

        // The animated fraction from 0 to 1 maps straight onto ring progress, and the duration set
        // below makes this a 3-second countdown.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float res = (float) animation.getAnimatedValue();
                mProgress.setProgress(res);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                long startTime = System.currentTimeMillis();
                // Ending the countdown acts like a tap on close, so whatever click handler the
                // close button has decides what closing does.
                mClose.performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 3 seconds, which is 3000 ms.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // The base class binds the ad data only after the animator is fully built; the animator is
        // started later in loadSuccess, not here.
        super.setNativeDate(nativeAdData);

        // 绑定mAnimator播放进度
        mProgress.bindAnimator(mAnimator);

        // 延迟一会儿再设置loading和播放mAdmitter，动画
        loading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Title, tag, button, description and icon views are looked up again on every call, and each
     * lookup returns null if the layout lacks the id.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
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

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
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

    /**
     * The click area is the same view that loading makes visible.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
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
        int layout = R.layout.ssdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns the field cached by setNativeDate, so it is null when called before that.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View close = mClose;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, holding a radius-5 blur of the input
     * darkened by a translucent black wash, or null if any step throws. The input is only read.
     * The RenderScript context is destroyed on every path, including the early null return,
     * because finally still runs after the return in catch.
     */
    protected Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Bitmap bmp = null;
        RenderScript rs = null;
        try {
            bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, bmp);
            // U8_4 means four 8-bit channels per pixel, the layout of ARGB_8888; an input in
            // another config can make createFromBitmap or forEach throw, which ends in null.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // ScriptIntrinsicBlur accepts radii above 0 up to 25.
            theIntrinsic.setRadius(5f);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(bmp);
            Canvas canvas = new Canvas(bmp);
            // #4D000000 is black at alpha 0x4D out of 0xFF, about 30 percent, drawn over the blur
            // to darken it.
            canvas.drawColor(Color.parseColor("#4D000000"));
        } catch (Exception e) {
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return bmp;
    }

    /**
     * Shows the click area now and defers loadSuccess with post, so the size check and animator
     * start run in a later UI-thread message instead of inside setNativeDate.
     */
    protected void loading() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewById = getBannerContainer();
        // Fails on null if the layout has no view with this id.
        mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        viewById.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                loadSuccess();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void loadSuccess() {
        long startTime = System.currentTimeMillis();
        if (mAdContainer != null) {
            float h = mAdContainer.getMeasuredHeight();
            float w = mAdContainer.getMeasuredWidth();
            // Height over width of the whole container. For 1080x2340 this is about 2.17, above
            // 16/9 (about 1.78), so the background shows; 1080x1920 gives exactly 1.78, not above,
            // so it hides. With width 0, a positive height gives Infinity and shows, while 0 over
            // 0 gives NaN, which fails the comparison and hides.
            float ratio = h * 1.0f / w;
            if (ratio > 16f / 9) {
                ViewVisibilityUtils.show(mBg);
            } else {
                ViewVisibilityUtils.hide(mBg);
            }
        }

        // mAnimator is null after destroy, so a loadSuccess posted before destroy starts nothing.
        if (mAnimator != null) {
            mAnimator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Safe to call more than once; after the first call mAnimator is null and nothing happens.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            // Listeners are removed first because cancelling an Animator also calls
            // onAnimationEnd, which would otherwise click the close button.
            mAnimator.cancel();
            mAnimator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
