/*
 * Binds one interstitial ad layout to the getters its base class reads, using views found in the
 * shared mAdContainer. The constructor starts two endless animations: a slow spin on a light view
 * and a fast pulse on the button. setNativeDate lets the base class bind the ad first, then
 * rewrites the button text. The nested renderer shows the countdown as a bare number of seconds.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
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
import unnamed.NativeAdBase;

public class InteractionStyle9 extends BaseInteractionRender{
    private final TextView mAdBtn;

    public InteractionStyle9(Context context, ViewGroup mWeatherView) {
        super(context, mWeatherView);
        // mAdContainer must already be set by the super constructor. The same view serves as both
        // getBtnTV and getClickView.
        mAdBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
        View vFoLight = mAdContainer.findViewById(R.id.fo_light);
        // A pivot of 0.5 relative to self turns the view about its own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF,0.5f);
        // One full turn every 6000 ms, repeated forever. The linear interpolator keeps the speed
        // even with no easing at each turn.
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        vFoLight.startAnimation(rotateAnimation);


        // Scales both axes between 90% and 105% about the button's centre.
        ScaleAnimation   scaleAnimation =
                new ScaleAnimation(0.9f,1.05f, 0.9f,1.05f,
                        RotateAnimation.RELATIVE_TO_SELF,0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,0.5f);

        // REVERSE with a 200 ms duration makes the button grow and then shrink, so one full pulse
        // takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mAdBtn.setAnimation(scaleAnimation);
        // setAnimation only attaches the animation to the button, and start() sets it to begin on
        // the next frame.
        scaleAnimation.start();

    }

    @Override
    public TextView getCountdownTV() {
        return (TextView)mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView)mAdContainer.findViewById(R.id.icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    /**
     * This layout has no title or banner image view, so this getter and getBannerIV return null.
     */
    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdBtn;
    }

    @Override
    public TextView getDesTV() {
        return (TextView)mAdContainer.findViewById(R.id.sub_title);
    }

    @Override
    public View getClickView() {
        return mAdBtn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_9;
    }

    @Override
    public ViewGroup getBannerContainer(){
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        super.setNativeDate(nativeAd);
        String btnText = nativeAd.getButtonText();
        // Only text longer than two characters is rewritten. A two-letter label such as "Go", or
        // null text, keeps what the base class set.
        if(mAdBtn != null &&  btnText != null && btnText.length() > 2) {
            // Runs a regex replacement over the whole label, using a decoded pattern and
            // replacement.
            String temp = nativeAd.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drop a trailing line break
            if(temp.lastIndexOf("\n") == temp.length() -1){
                // Removes one trailing break, so "Open\n" becomes "Open".
                temp = temp.substring(0, temp.length()-1);
            }
            mAdBtn.setText(temp);
        }
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    protected void initCountdownRender() {
        // The renderer is built around the countdown view found now, and setCountdownTimeRender
        // stores it in the base class.
        CountdownTimeRender countdownRender = new CountdownTimeRender(getCountdownTV());
        setCountdownTimeRender(countdownRender);
    }

    /**
     * A static nested class, so it holds no reference to the enclosing style.
     */
    public static class CountdownTimeRender extends AbstractCountdownRenderer {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int time) {
            TextView textView = getTextView();
            if(textView != null) {
                // A positive time shows as a plain integer, for example 5 shows as "5". Zero or a
                // negative time shows the decoded text instead.
                if (time > 0) {
                    textView.setText(String.format("%d", time));

                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
