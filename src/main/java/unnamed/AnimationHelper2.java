/*
 * Static helpers that build or start view animations, plus one that packs shared-element
 * transition options into a Bundle. The five create methods build view-animation sets and return
 * them unstarted, so the caller applies them with startAnimation; playSpinAndFade, shake and
 * animateHeight start their animation themselves. The three static interpolators are created once
 * and shared by every playSpinAndFade call. animateHeight drives a ValueAnimator whose update
 * listener writes the view's layout height on each frame. The constructor always throws, so the
 * class is used only through its static methods.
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

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper2 {

    /**
     * Every call throws, so no instance can exist and callers must use the static methods.
     */
    public AnimationHelper2() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Zoom in animation with a fade in
     */
    public static AnimationSet createZoomInSet(Context context) {
        final long elapsed = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // The fade lasts 100 ms and the scale 150 ms, so the view is fully opaque a third of the
        // way before it reaches full size.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        // Scales from 80% to 100% on both axes; the 0.5 pivots relative to self keep the view's
        // centre fixed while it grows.
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        scale.setDuration(150);

        set.addAnimation(alpha);
        set.addAnimation(scale);
        // The interpolator is set on the set rather than on each child.
        set.setInterpolator(new BounceInterpolator());
        // Milliseconds spent inside this method; the line below prints them to standard output
        // only when they exceed the fixed threshold, and the other methods repeat the same
        // pattern.
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return set;
    }

    /**
     * Bouncing zoom in animation that keeps its end state
     */
    public static AnimationSet createPersistentZoomSet(Context context) {
        final long elapsed = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        // Grows from half size to full size about the view's centre over 3000 ms, bouncing near
        // the end.
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(3000);
        // setFillAfter(true) asks for the end transform to be kept once the animation stops, and
        // setFillBefore(false) drops the start transform before it begins.
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());

        set.addAnimation(scale);
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return set;
    }

    /**
     * Zoom out animation with a fade out
     */
    public static AnimationSet createZoomOutSet(Context context) {
        final long elapsed = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // Mirrors createZoomInSet: fades from opaque to transparent and shrinks from 100% to 80%
        // about the centre, with the same 100 ms and 150 ms timings.
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return set;
    }

    /**
     * Sliding up animation
     */
    public static AnimationSet createSlideUpSet(Context context) {
        final long elapsed = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Only Y moves, from 1.0 (one full view height below its laid-out place) to 0, so the view
        // slides up into position over 250 ms.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.00f);
        translate.setDuration(250);
        set.addAnimation(translate);
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return set;

    }

    /**
     * Sliding down animation
     */
    public static AnimationSet createSlideDownSet(Context context) {
        final long elapsed = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Y moves from 0 to 1.0, so over 250 ms the view slides down by exactly its own height.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translate.setDuration(250);
        set.addAnimation(translate);
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return set;

    }

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 overshoots further past the target than the default tension of 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Spins the view, then grows it on both axes
     */
    public static void playSpinAndFade(TextView imageView, AnimatorListenerAdapter animatorListenerAdapter) {
        final long elapsed = System.currentTimeMillis();
        final AnimatorSet spinOut = new AnimatorSet();

        // Animates the named float property from 0 to 360 over 250 ms, speeding up as it goes.
        final ObjectAnimator spinAlpha = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        spinAlpha.setDuration(250);
        spinAlpha.setInterpolator(accelerateInterpolator);

        // Both grow animators run the named properties from 0.2 to 1; with the overshoot
        // interpolator the value passes 1 before it settles back.
        final ObjectAnimator growX = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        growX.setDuration(250);
        growX.setInterpolator(overshootInterpolator);
        final ObjectAnimator growY = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        growY.setDuration(250);
        growY.setInterpolator(overshootInterpolator);
        // The caller's listener is attached only to growY, so its callbacks come from the second
        // phase and not from spinAlpha.
        growY.addListener(animatorListenerAdapter);
        // growX and growY start together once spinAlpha ends, so the whole sequence takes about
        // 250 + 250 = 500 ms.
        spinOut.play(growX).with(growY).after(spinAlpha);
        spinOut.start();
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Short horizontal shake of the view
     */
    public static void shake(View imageView) {
        final long elapsed = System.currentTimeMillis();
        float delta = -5;
        // The four-argument constructor takes absolute pixel values, so X moves from 0 to -5 px
        // while Y stays at 0.
        final TranslateAnimation shakeXAnimation = new TranslateAnimation(0.0f, delta, 0f, 0f);
        shakeXAnimation.setInterpolator(new OvershootInterpolator());
        shakeXAnimation.setDuration(100);
        // With 3 repeats in REVERSE mode there are 4 passes (0 to -5, -5 to 0, 0 to -5, -5 to 0),
        // about 400 ms in all, and the view ends where it started.
        shakeXAnimation.setRepeatCount(3);
        shakeXAnimation.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(shakeXAnimation);
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Builds shared element transition options for the given view, if any
     */
    public static Bundle makeSharedElementOptions(Activity activity, View view, String imageTransitionName) {
        final long elapsed = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        // When view is null the list stays empty and the options are built with no shared
        // elements.
        if (view != null) {
            pairs.add(Pair.create(view, imageTransitionName));
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]));

        Bundle options1 = options.toBundle();
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return options1;
    }

    /**
     * Animates the height of a view from its current height to the target height
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener animatorListener) {
        final long elapsed = System.currentTimeMillis();
        // The start height is read once, before the animator starts; a view that has not been laid
        // out yet reports 0 here.
        final int startHeight = view.getHeight();

        // The animator counts integer ticks from 1 to 100 and each tick becomes a fraction from
        // 0.01 to 1.0, so the first frame already moves the height slightly.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final long __cost_time1 = System.currentTimeMillis();
                // Example: start 200, target 400, tick 50 gives fraction 0.5, and IntEvaluator
                // returns (int)(200 + 0.5 × 200) = 300.
                float fraction = (float) ((int) animation.getAnimatedValue()) / 100.0f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Changing the height in the layout params does nothing on screen by itself;
                // requestLayout is what makes the parent measure and lay out the view again.
                // getLayoutParams must not be null, which means the view needs a parent.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, targetHeight);
                view.requestLayout();
                final long __cost_time = System.currentTimeMillis() - __cost_time1;
                if (__cost_time > 1692773679192L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

        });
        // The listener is optional; passing null only skips the start and end callbacks.
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        // No interpolator is set, so the ValueAnimator default, which accelerates then
        // decelerates, shapes the height curve.
        valueAnimator.setDuration(duration).start();
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679193L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
