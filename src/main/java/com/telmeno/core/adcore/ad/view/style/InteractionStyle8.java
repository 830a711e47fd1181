/*
 * Binds the views of layout ssdk_interction_style_8, which has an icon, title, subtitle, ad tag
 * and bottom button, to the accessors BaseInteractionRender calls. The constructor relies on super
 * having set mAdContainer, then finds bottom_btn and starts a pulsing animation on it with no null
 * check, so the layout must contain that button. The bottom button is both the text view from
 * getBtnTV and the click target, because getClickView calls getBtnTV. Unlike styles 5 and 7, this
 * style does not override initCountdownRender and reads the countdown from
 * native_interction_countdown_text. It returns a null banner image but an advanced_view_container
 * for other content.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

public class InteractionStyle8 extends BaseInteractionRender {

    /**
     * Final, set once in the constructor from bottom_btn, and shared by getBtnTV and getClickView.
     */
    private final TextView mBtn;

    public InteractionStyle8(Context context, ViewGroup container) {
        super(context, container);
        mBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
        // Pulses about the centre between 90% and 105% size, a smaller swing than the 70% start in
        // styles 5 and 7; each grow and each shrink lasts 200 ms, repeating without end.
        ScaleAnimation btnAnim = new ScaleAnimation(
                0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        btnAnim.setRepeatMode(Animation.REVERSE);
        btnAnim.setRepeatCount(Animation.INFINITE);
        btnAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        btnAnim.setDuration(200);
        // Throws NullPointerException if bottom_btn is missing, since mBtn is used without a
        // check.
        mBtn.setAnimation(btnAnim);
        btnAnim.start();
    }

    @Override
    public TextView getCountdownTV() {
        // The method body is timed, and the elapsed milliseconds are printed only above the fixed
        // threshold; each method after the constructor has this wrapper, and it never alters the
        // result.
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 获取倒计时控件
        final android.widget.TextView countdownTV = (
                android.widget.TextView
        ) mAdContainer.findViewById(
                R.id.native_interction_countdown_text
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return countdownTV;

    }

    @Override
    public ImageView getIconIV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // ICON ImageView
        final android.widget.ImageView iconIV = (
                android.widget.ImageView
        ) mAdContainer.findViewById(
                R.id.icon
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iconIV;

    }

    @Override
    public View getCloseBtn() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 获取主动关闭控件
        final android.view.View closeBtn = mAdContainer.findViewById(
                R.id.close_btn
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeBtn;

    }

    @Override
    public TextView getAdTitleTV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // 广告标题TextView
        final android.widget.TextView adTitleTV = (
                android.widget.TextView
        ) mAdContainer.findViewById(
                R.id.title
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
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
                R.id.ad_tag
        );
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTagIV;

    }

    @Override
    public TextView getBtnTV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Returns the field rather than calling findViewById again, so it is the same animated
        // button.
        final android.widget.TextView btnTV = mBtn;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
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
                R.id.sub_title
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
        // Delegates to getBtnTV, so an override of getBtnTV also changes the click target.
        final android.widget.TextView clickView = getBtnTV();
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickView;

    }

    @Override
    public ImageView getBannerIV() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Always null; other content goes into the container from getBannerContainer.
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
        final int layoutId = R.layout.ssdk_interction_style_8;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Uses advanced_view_container as the banner container, and findViewById gives null if it
        // is absent.
        final ViewGroup bannerContainer = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;

    }

    @Override
    protected int getImageStyle() {
        final long methodExecuteStartTime = System.currentTimeMillis();
        // Constant 1, the same as styles 5 and 7.
        final int imageStyle = 1;
        final long methodExecuteDuration = System.currentTimeMillis() - methodExecuteStartTime;

        if (methodExecuteDuration > 1692773678593L) {
            System.out.println(methodExecuteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageStyle;

    }
}
