/*
 * Builds reusable view animations. The static factories return view-based AnimationSets for fades,
 * scales and slides, which callers start on a view themselves. The other methods start property
 * animators right away: a lead animator chained into two simultaneous pops on a TextView, a tween
 * of a view's layout height, and a sideways shake. A scene-transition options bundle can also be
 * built for launching an activity with an optional shared element. The static interpolators are
 * created once and reused across calls, and the class can't be instantiated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

public class AnimationHelper {
    private static BounceInterpolator bounceInterpolator=new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator=new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator=new OvershootInterpolator(4f);

    /**
     * Throws on construction, so the class is used only through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fade and scale run together about the view's centre (pivot 0.5, 0.5 of its own size). Alpha
     * finishes at 100 ms while the scale carries on to 150 ms, growing from 80% to full size.
     */
    public static  AnimationSet createFadeScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }
    /**
     * Grows the view from half size to full about its centre over 3000 ms, with the bounce set on
     * the scale itself. fillAfter keeps the final frame once it ends, and fillBefore false leaves
     * the start frame unapplied before it begins.
     */
    public static AnimationSet createBounceScale(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scale);
        return animationSet;
    }
    /**
     * Mirror of the fade-scale-in: fades out in 100 ms while shrinking to 80% about the centre
     * over 150 ms, with an overshoot curve set on the set.
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0f);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }
    /**
     * Y values are fractions of the view's own height, so 1 starts the view one full height below
     * its place and 0 ends it in place after 250 ms; X stays at 0.
     */
    public static AnimationSet createSlideInFromBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        trans.setDuration(250);
        animationSet.addAnimation(trans);
        return animationSet;
    }
    /**
     * Reverse of the slide-in: moves from 0 down by one full own height in 250 ms.
     */
    public static AnimationSet createSlideOutToBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        trans.setDuration(250);
        animationSet.addAnimation(trans);
        return animationSet;
    }
    /**
     * Starts on call: a 250 ms lead animator runs first, then both pop animators run together for
     * 250 ms, so the whole sequence lasts about 500 ms.
     */
    public static void animateTextView(TextView textView, AnimatorListenerAdapter finishListener) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        // Both pops go from 0.2 to 1 with the shared overshoot interpolator of tension 4, so
        // values pass 1 before settling.
        ObjectAnimator firstPopAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        firstPopAnimator.setDuration(250);
        firstPopAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator secondPopAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        secondPopAnimator.setDuration(250);
        secondPopAnimator.setInterpolator(overshootInterpolator);
        // Only the second pop carries finishListener; because it runs alongside the first, the
        // listener fires when the whole sequence ends.
        secondPopAnimator.addListener(finishListener);

        // with() starts the two pops together, and after() holds both back until the lead animator
        // ends.
        set.play(firstPopAnimator).with(secondPopAnimator).after(leadAnimator);
        set.start();
    }

    /**
     * With a null shareView the pair array is empty, giving a scene-transition bundle with no
     * shared elements. Otherwise the view is paired with transitionName for matching in the
     * launched activity.
     */
    public static Bundle createSceneTransitionBundle(Activity activity, View shareView, String transitionName) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (shareView != null) {
            pairs.add(Pair.create(shareView, transitionName));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * Drives a 1-to-100 integer animator and maps each value to a fraction of the height change.
     * The start height is read once at call time, so the view should already be laid out. Example:
     * going from 200 to 400 px, value 50 gives fraction 0.5 and a height of 300.
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        final int sourceHeight = view.getHeight();
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer newValue = (Integer) animation.getAnimatedValue();
                // Dividing by 100.0f keeps the fraction fractional; the first frame yields 0.01,
                // not 0.
                float fraction = newValue/100.0f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Writing the height into the layout params has no visible effect until
                // requestLayout below triggers a new layout pass.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction,sourceHeight,targetHeight);

                view.requestLayout();
            }
        });
        // A null listener is skipped, so callers need not pass one.
        if (listener != null) {
            va.addListener(listener);
        }
        va.setDuration(duration).start();
    }

    /**
     * Moves the view 5 px left and back. Repeat count 3 with REVERSE plays four 100 ms passes
     * (left, back, left, back), so it ends where it started after about 400 ms; the overshoot
     * curve lets it swing past the 5 px mark.
     */
    public static void shake(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0,0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

}
