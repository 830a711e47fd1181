/*
 * Renders one interstitial ad style by handing the base renderer the views of
 * ssdk_interction_style_12, with null for the icon, title and banner image getters. The
 * constructor caches three views and starts an endless pulse on the bottom button. setNativeDate
 * copies the ad's button text onto that button. A private countdown renderer writes the remaining
 * seconds, then at zero hides the countdown title row and shows the scene title image.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractCountdownRenderer;
import unnamed.NativeAdBase;

public class InteractionStyle12 extends BaseInteractionRender{
    private TextView mBottomBtn;
    private LinearLayout llCountdownTitle;
    private ImageView sceneTitleIv;

    public InteractionStyle12(Context context, ViewGroup container) {
        super(context, container);
        // These lookups read mAdContainer straight after super(), so the base constructor must
        // already have set it.
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);
        llCountdownTitle=mAdContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleIv=mAdContainer.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% of the button's size, pivoting on its centre (0.5 of its own
        // width and height).
        ScaleAnimation scaleAnimation=new ScaleAnimation(0.9f, 1.0f,0.9f, 1.0f,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


        // REVERSE with INFINITE plays 0.9→1.0→0.9 without end; each leg lasts 200 ms, so one full
        // pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AccelerateDecelerateInterpolator mAccelerateDecelerateInt=new AccelerateDecelerateInterpolator();
        scaleAnimation.setInterpolator(mAccelerateDecelerateInt);

        scaleAnimation.setDuration(200);
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        // Looked up on every call rather than cached, so each call searches the container again.
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        // Same id as mBottomBtn, so the button text view and the click view are the same pulsing
        // button.
        return mAdContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public View getClickView() {
        return mBottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_12;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initCountdownRender() {
        // Binds the renderer to whatever getCountdownTV returns at this moment.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdData) {
        super.setNativeDate(nativeAdData);
        // A null ad still reaches the base class; only the button text update is skipped.
        if (nativeAdData != null){
            mBottomBtn.setText(nativeAdData.getButtonText());
        }
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }


    /**
     * An inner, non-static class, so render can reach the enclosing llCountdownTitle and
     * sceneTitleIv.
     */
    private class CountdownTimeRender extends AbstractCountdownRenderer {

        CountdownTimeRender(TextView countdownTv) {
            super(countdownTv);
        }

        @Override
        public void render(int countdownTime) {
            TextView textView = getTextView();
            if (textView != null) {
                // A positive value such as 5 is shown as "5". At 0 or below the text keeps its
                // last value and the title row is swapped for the image. With no text view,
                // neither happens.
                if (countdownTime > 0) {
                    textView.setText(String.format("%d", countdownTime));
                } else {
                    llCountdownTitle.setVisibility(View.GONE);
                    sceneTitleIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
