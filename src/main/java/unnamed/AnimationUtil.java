/*
 * Builds ready-to-start view animations: vertical translations in pixels or as a fraction of the
 * parent, a centre scale, a fade in or out, and an animator set that slides a view up while
 * raising its alpha. Each factory returns a new, unstarted object, so callers attach it to a view
 * and start it themselves. Scale and fade run for 360 ms, while the caller sets the translation
 * durations. The abstract listener adapter lets callers override only the callbacks they need.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * 像素来计算
     */
    public static Animation createPixelTranslate(int fromY, int toY, int toDuration) {
        // Both X values are 0, so the view only moves vertically, from fromY to toY pixels
        // relative to its own position.
        TranslateAnimation anim = new TranslateAnimation(0, 0, fromY, toY);
        anim.setDuration(toDuration);
        return anim;
    }

    /**
     * 按父布局比例来计算
     */
    public static Animation createPercentTranslate(float fromY, float toY, int toDuration) {
        // Y values are fractions of the parent's height: fromY 1 and toY 0 start the view one
        // parent-height below its place and end it in place.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY,
                Animation.RELATIVE_TO_PARENT, toY
        );
        anim.setDuration(toDuration);
        return anim;
    }

    /**
     * 中心缩放
     */
    public static Animation createScaleIn(boolean in) {
        // With in true, scale goes from 0 to 1 on both axes, and with false from 1 to 0; the 0.5
        // pivots of the view's own size keep its centre fixed.
        return createScale(
                in ? 0f : 1f, in ? 1f : 0f, // x
                in ? 0f : 1f, in ? 1f : 0f,  // y
                Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f
        );
    }

    public static Animation createScale(float fromX, float toX,
            float fromY, float toY,
            int pivotXType, float pivotXValue,
            int pivotYType, float pivotYValue) {

        ScaleAnimation anim = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue,
                pivotYType, pivotYValue);
        anim.setDuration(360L);
        return anim;
    }

    public static Animation createFadeAnimation(boolean in) {
        AlphaAnimation anim = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        anim.setDuration(360);
        // Accelerate interpolation makes the alpha change slowly at first and fastest near the
        // end.
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    public static AnimatorSet createSlideAndFade(final View view) {
        AnimatorSet animation = new AnimatorSet();
        // A null view gets an empty set, so callers can still call start on the result without
        // checking.
        if (view != null) {
            int slideDuration = 400;
            int fadeDuration = 375;
            // translationY runs from 250 pixels down to 0 over 400 ms while alpha rises from 0.4
            // to 1 over 375 ms, so the fade finishes 25 ms before the slide.
            animation.playTogether(ObjectAnimator.ofFloat(view, "translationY", 250, 0).setDuration(slideDuration),
                    ObjectAnimator.ofFloat(view, "alpha", .4f, 1f).setDuration(fadeDuration));
        }
        return animation;
    }

    /**
     * Empty bodies for all three callbacks let a subclass override just one, such as
     * onAnimationEnd.
     */
    public static abstract class AnimationListenerAdapter implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
