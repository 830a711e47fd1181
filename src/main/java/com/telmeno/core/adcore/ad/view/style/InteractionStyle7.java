/*
 * Binds the views of layout ssdk_interction_style_7 to the accessors BaseInteractionRender calls,
 * and animates the layout while it is shown. After super sets mAdContainer, the constructor spins
 * light_bg, and it pulses ad_btn if that view is present. The getters look views up in
 * mAdContainer or return null for elements this style leaves out. getBtnTV returns null while
 * getClickView returns mAdBtn, so the button stays clickable but is not offered as a text view,
 * and no setNativeDate override rewrites its label. The nested CountdownTimeRender writes the
 * remaining seconds into countdown_tv and hides it once the count goes negative.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractCountdownRenderer;
import unnamed.ViewVisibilityUtils;

public class InteractionStyle7 extends BaseInteractionRender {

    /**
     * Ad button found in the constructor; it is used only as the click target and is null if the
     * layout has no ad_btn.
     */
    private TextView mAdBtn;

    /**
     * Shows the remaining seconds as plain digits in the TextView passed to its constructor.
     */
    public static class CountdownTimeRender extends AbstractCountdownRenderer {

        CountdownTimeRender(final TextView text) {
            super(text);
        }

        @Override
        public void render(final int remainingTimeSeconds) {
            // The method body is timed, and the elapsed milliseconds are printed only above the
            // fixed threshold; each method here except the constructors has this wrapper, and it
            // leaves the result unchanged.
            final long methodExecuteStartTime = System.currentTimeMillis();
            final TextView textView = getTextView();
            if (textView != null) {
                // %d gives, for example, "12" for 12, and Html.fromHtml turns that into styled
                // text for setText.
                textView.setText(Html.fromHtml(String.format("%d", remainingTimeSeconds)));
            }
            // A negative count hides the view after its text was set, while zero is still shown as
            // "0".
            if (remainingTimeSeconds < 0) {
                ViewVisibilityUtils.hide(textView);
            }
            final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

            if (methodExecuteDuration > 1692773678592L) {
                System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public InteractionStyle7(Context context, ViewGroup container) {
        super(context, container);
        // mAdContainer is usable here only because super has run; a layout without light_bg skips
        // the rotation.
        View lightBg = mAdContainer.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Rotates about the view's centre, one full turn every 3000 ms at constant speed,
            // repeating without end.
            final RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        mAdBtn = (TextView) mAdContainer.findViewById(R.id.ad_btn);
        if (mAdBtn != null) {
            // Pulses about the centre between 70% and 105% size; with REVERSE each grow and each
            // shrink takes 200 ms.
            ScaleAnimation btnAnim = new ScaleAnimation(
                    0.7f, 1.05f,
                    0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            btnAnim.setRepeatMode(Animation.REVERSE);
            btnAnim.setRepeatCount(Animation.INFINITE);
            btnAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            btnAnim.setDuration(200);
            // The animation is attached first and then started, so it begins on the view's next
            // frame.
            mAdBtn.setAnimation(btnAnim);
            btnAnim.start();
        }
    }

    // 初始化倒计时渲染器
    @Override
    protected void initCountdownRender() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Wraps the current countdown view, which may be null, in this style's renderer.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678592L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public TextView getCountdownTV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 获取倒计时控件
        final android.widget.TextView countdownTV = (
                android.widget.TextView
        ) mAdContainer.findViewById(
                R.id.countdown_tv
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678592L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return countdownTV;

    }

    @Override
    public View getCloseBtn() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 获取主动关闭控件
        final android.view.View closeBtn = mAdContainer.findViewById(
                R.id.close_btn
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678592L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeBtn;

    }

    @Override
    public TextView getAdTitleTV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 广告标题TextView
        final android.widget.TextView adTitleTV = null;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678592L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTitleTV;

    }

    @Override
    public ImageView getAdTagIV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 广文标签ImageView 如“广告”字样
        final android.widget.ImageView adTagIV = (
                android.widget.ImageView
        ) mAdContainer.findViewById(
                R.id.native_interction_ad_tag
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678592L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTagIV;

    }

    @Override
    public TextView getBtnTV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Returns null, although mAdBtn exists; only getClickView exposes the button.
        final android.widget.TextView btnTV = null;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678592L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return btnTV;

    }

    @Override
    public TextView getDesTV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 广面描述信息TextView
        final android.widget.TextView desTV = (
                android.widget.TextView
        ) mAdContainer.findViewById(
                R.id.ad_des
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return desTV;

    }

    @Override
    public View getClickView() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Clicks go to the pulsing ad button, or nothing if ad_btn is absent.
        final android.widget.TextView clickView = mAdBtn;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickView;

    }

    @Override
    public ImageView getBannerIV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // No banner image here; ads show in the container from getBannerContainer instead.
        final android.widget.ImageView bannerIV = null;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerIV;

    }

    @Override
    public int getAdContainerLayout() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Layout resource for this style, returned as a constant.
        final int layoutId = R.layout.ssdk_interction_style_7;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Null when banner_container is missing, since the ViewGroup cast passes null through.
        final ViewGroup bannerContainer = (ViewGroup) mAdContainer.findViewById(R.id.banner_container);
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;

    }

    @Override
    protected int getImageStyle() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Constant 1, the same value styles 5 and 8 return.
        final int imageStyle = 1;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageStyle;

    }
}
