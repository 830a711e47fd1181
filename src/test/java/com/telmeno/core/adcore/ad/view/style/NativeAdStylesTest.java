/*
 * Tests the native ad render styles: NativeAdLayFactory's mapping from layout codes to feed and
 * interstitial styles, and its fallbacks for ads with too few images. It also covers how
 * setNativeDate fills each style, the GDT wrapper, closing, countdowns, the splash ring, and an
 * AdLoader drawing its ad. setUp writes two small coloured PNGs to the cache directory and passes
 * their file URLs as the ad images. StandInAd supplies the fixed texts T, D and Go, and recorder
 * counts closes and records when the last one happened.
 */
package com.telmeno.core.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdListenerAdapter;
import unnamed.ImageLoaderHelper;
import unnamed.NativeAdBase;
import unnamed.NativeAdRenderWrapper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdStylesTest {

    private Activity activity;
    private FrameLayout root;
    private List<String> images;
    /**
     * Set only by recorder; each test gets a new instance, so both start at zero.
     */
    private int closed;
    private long closedAt;

    /**
     * Shared by every StandInAd and StandInLoader built here, so every close in a test is counted
     * in the same place.
     */
    private final IAdListener recorder = new AdListenerAdapter() {
        public void onAdClosed() { closed++; closedAt = SystemClock.uptimeMillis(); }
    };

    /** A native ad as an ad network's loader makes one: title, description, icon, button and images. */
    private class StandInAd extends NativeAdBase<Object> {
        /**
         * The first URL doubles as the icon. An empty list gives no icon, and the factory then
         * treats the ad as having no banner image.
         */
        final List<String> imageUrls;

        StandInAd(List<String> imageUrls) {
            // A plain Object is passed as the wrapped network ad; the overrides below supply all
            // the content.
            super(new Object(), recorder);
            this.imageUrls = imageUrls;
        }

        public void render() { }
        public int getLayoutId() { return 0; }
        public String getTitle() { return "T"; }
        public String getDescription() { return "D"; }
        public String getIconUrl() { return imageUrls.isEmpty() ? null : imageUrls.get(0); }
        public List<String> getImageUrls() { return imageUrls; }
        public String getButtonText() { return "Go"; }
        public boolean isVideo() { return false; }
        public String getAdSource() { return "stand-in"; }
        public String getAdChannel() { return "stand-in"; }
        public View getAdView() { return null; }
        /**
         * Exposes the inherited render field so tests can check that setNativeDate bound this ad
         * to its render.
         */
        INativeAdRender boundRender() { return render; }
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // The image loader is initialised before any style loads the file URLs.
        ImageLoaderHelper.initImageLoader(activity);
        images = new ArrayList<>();
        int[] colors = {Color.rgb(30, 136, 229), Color.rgb(0, 150, 136)};
        for (int i = 0; i < colors.length; i++) {
            File file = new File(activity.getCacheDir(), "banner" + i + ".png");
            // Each PNG is 64 by 32 pixels, filled with one colour.
            Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add("file://" + file.getPath());
        }
    }

    /**
     * Maps each layout code to its expected feed style. LinkedHashMap keeps insertion order, so
     * codes are checked in ascending order.
     */
    private static Map<Integer, Class<?>> feedStyles() {
        Map<Integer, Class<?>> styles = new LinkedHashMap<>();
        styles.put(0, NativeAdStyle1.class);
        styles.put(1, NativeAdStyle2.class);
        styles.put(3, NativeAdStyle3.class);
        styles.put(4, NativeAdStyle4.class);
        styles.put(10, NativeAdStyle5.class);
        styles.put(11, NativeAdStyle6.class);
        styles.put(13, NativeAdStyle7.class);
        styles.put(14, NativeAdStyle8.class);
        styles.put(15, NativeAdStyleNoneBanner.class);
        styles.put(21, NativeAdStyle10.class);
        styles.put(22, NativeAdStyle10.class);
        styles.put(23, NativeAdStyle11.class);
        styles.put(24, NativeAdStyle11.class);
        // Codes 34 to 49 map by name to NativeAdStyle(code - 22): 34 gives NativeAdStyle12 and 49
        // gives NativeAdStyle27. A missing class fails the test as an AssertionError.
        for (int code = 34; code <= 49; code++) {
            try {
                styles.put(code, Class.forName(NativeAdStyle1.class.getPackage().getName() + ".NativeAdStyle" + (code - 22)));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        styles.put(55, NativeAdStyleLock2.class);
        styles.put(56, NativeAdStyle28.class);
        styles.put(57, NativeAdStyle29.class);
        return styles;
    }

    private static Map<Integer, Class<?>> interactionStyles() {
        Map<Integer, Class<?>> styles = new LinkedHashMap<>();
        styles.put(0, InteractionStyle1.class);
        styles.put(6, InteractionStyle2.class);
        styles.put(7, InteractionStyle3.class);
        styles.put(8, InteractionStyle4.class);
        styles.put(9, InteractionStyle5.class);
        styles.put(16, InteractionStyleNoBanner.class);
        styles.put(17, InteractionStyle7.class);
        styles.put(18, InteractionStyle8.class);
        styles.put(19, InteractionStyle9.class);
        styles.put(20, InteractionStyle10.class);
        styles.put(25, InteractionStyle11.class);
        styles.put(26, InteractionStyle12.class);
        styles.put(33, InteractionStyle13.class);
        styles.put(50, InteractionStyle14.class);
        return styles;
    }

    @Test
    public void factoryMapsLayoutCodesToStyles() {
        StandInAd ad = new StandInAd(images);
        // assertSame on the class requires the exact style class, not a subclass.
        for (Map.Entry<Integer, Class<?>> style : feedStyles().entrySet()) {
            assertSame("feed code " + style.getKey(), style.getValue(),
                    NativeAdLayFactory.getNativeAdRender(style.getKey(), activity, root, ad).getClass());
        }
        for (Map.Entry<Integer, Class<?>> style : interactionStyles().entrySet()) {
            assertSame("interstitial code " + style.getKey(), style.getValue(),
                    NativeAdLayFactory.getInteractionRender(style.getKey(), activity, root, ad).getClass());
        }
        // several images are needed for the multi-image style; an ad without a banner gets the styles without one
        StandInAd oneImage = new StandInAd(images.subList(0, 1));
        // Code 4 with a single image falls back to NativeAdStyle3, the same style code 3 maps to.
        assertSame(NativeAdStyle3.class, NativeAdLayFactory.getNativeAdRender(4, activity, root, oneImage).getClass());
        // With an empty list, feed code 13 and interstitial code 9 take the no-banner styles that
        // codes 15 and 16 map to.
        StandInAd noImages = new StandInAd(new ArrayList<>());
        assertSame(NativeAdStyleNoneBanner.class, NativeAdLayFactory.getNativeAdRender(13, activity, root, noImages).getClass());
        assertSame(InteractionStyleNoBanner.class, NativeAdLayFactory.getInteractionRender(9, activity, root, noImages).getClass());
        // With the extra false argument, code 13 keeps NativeAdStyle7 even without images, and its
        // container has no parent.
        INativeAdRender render = NativeAdLayFactory.getNativeAdRender(13, activity, root, noImages, false);
        assertSame(NativeAdStyle7.class, render.getClass());
        assertNull(render.getAdContainer().getParent());
    }

    /**
     * Checks a filled render. Each of the title, description and button views that the style has
     * must show T, D or Go. The banner must be shown and tagged with its render, and the ad must
     * hold that render. A style whose button view is its description view skips the button check.
     */
    private void assertRendered(String name, INativeAdRender render, StandInAd ad) {
        if (render.getAdTitleTV() != null) {
            assertEquals(name, "T", render.getAdTitleTV().getText().toString());
        }
        if (render.getDesTV() != null) {
            assertEquals(name, "D", render.getDesTV().getText().toString());
        }
        if (render.getBtnTV() != null && render.getBtnTV() != render.getDesTV()) {
            assertEquals(name, "Go", render.getBtnTV().getText().toString());
        }
        ViewGroup banner = render.getBannerContainer();
        // isShown needs the banner and every ancestor to be visible and attached to a window, so
        // the container must sit under root.
        assertTrue(name, banner.isShown());
        assertSame(name, render, banner.getTag(R.id.tag_native_render));
        assertSame(name, render, ad.boundRender());
    }

    @Test
    public void setNativeDateFillsEveryStyle() {
        List<INativeAdRender> renders = new ArrayList<>();
        for (int code : feedStyles().keySet()) {
            renders.add(NativeAdLayFactory.getNativeAdRender(code, activity, root, new StandInAd(images)));
        }
        for (int code : interactionStyles().keySet()) {
            renders.add(NativeAdLayFactory.getInteractionRender(code, activity, root, new StandInAd(images)));
        }
        // SplashStyle and VideoDrawStyle are built directly, outside the factory maps.
        renders.add(new SplashStyle(activity, root));
        renders.add(new VideoDrawStyle(activity, root));
        // Each render gets a new ad, and root is cleared each time so only the render under test
        // is attached.
        for (INativeAdRender render : renders) {
            StandInAd ad = new StandInAd(images);
            root.removeAllViews();
            root.addView(render.getAdContainer());
            render.setNativeDate(ad);
            assertRendered(render.getClass().getSimpleName(), render, ad);
        }

        // the multi-image style fills one child per image and hides the rest
        BaseNativeAdRender multi = (BaseNativeAdRender) NativeAdLayFactory.getNativeAdRender(4, activity, root, new StandInAd(images));
        multi.setNativeDate(new StandInAd(images));
        // With the two images from setUp, children 0 and 1 are visible and child 2 is INVISIBLE,
        // which keeps its space in the row, unlike GONE.
        LinearLayout row = multi.getAdContainer().findViewById(R.id.multiple_img_container);
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.INVISIBLE), Arrays.asList(
                row.getChildAt(0).getVisibility(), row.getChildAt(1).getVisibility(), row.getChildAt(2).getVisibility()));

        // shake and marquee options show their views
        BaseNativeAdRender shake = new NativeAdStyle1(activity, root);
        // Shake is enabled before setNativeDate; afterwards the shake container must hold exactly
        // one child.
        shake.setShakeEnable(true);
        shake.setNativeDate(new StandInAd(images));
        assertEquals(1, shake.getShakeContainer().getChildCount());
        NativeAdStyle8 marquee = new NativeAdStyle8(activity, root);
        View marqueeView = marquee.getAdContainer().findViewById(R.id.adMarqueeView);
        // The marquee view starts GONE and becomes visible once setDisplayMarquee(true) is called.
        assertEquals(View.GONE, marqueeView.getVisibility());
        marquee.setDisplayMarquee(true);
        assertEquals(View.VISIBLE, marqueeView.getVisibility());
        // NativeAdStyle10 takes an extra int, 3 here; its marquee must toggle both ways.
        NativeAdStyle10 gradientMarquee = new NativeAdStyle10(activity, root, 3);
        gradientMarquee.setDisplayMarquee(true);
        assertTrue(gradientMarquee.getAdContainer().findViewById(R.id.adMarqueeView).getVisibility() == View.VISIBLE);
        gradientMarquee.setDisplayMarquee(false);
        assertEquals(View.GONE, gradientMarquee.getAdContainer().findViewById(R.id.adMarqueeView).getVisibility());
        NativeAdStyle28 colorMarquee = new NativeAdStyle28(activity, root);
        colorMarquee.setDisplayMarquee(false);
        assertEquals(View.GONE, colorMarquee.getAdContainer().findViewById(R.id.adMarqueeView).getVisibility());
    }

    @Test
    public void gdtWrapperTakesTheContainersPlaceAndSize() {
        // The ad container sits between two plain views with its own LayoutParams, so the test can
        // see whether the wrapper takes index 1 and the same params.
        LinearLayout column = new LinearLayout(activity);
        column.addView(new View(activity));
        INativeAdRender render = new NativeAdStyle1(activity, column);
        LinearLayout.LayoutParams size = new LinearLayout.LayoutParams(200, 120);
        column.addView(render.getAdContainer(), size);
        column.addView(new View(activity));
        // The wrapper is expected to take the old container's place in column, reuse its
        // LayoutParams object, and hold the old container as its first child.
        INativeAdRender wrapped = new NativeAdRenderWrapper(render);
        assertSame(wrapped.getAdContainer(), column.getChildAt(1));
        assertSame(size, wrapped.getAdContainer().getLayoutParams());
        assertSame(render.getAdContainer(), wrapped.getAdContainer().getChildAt(0));
    }

    @Test
    public void closeRemovesFeedAdAndTellsListener() {
        INativeAdRender render = NativeAdLayFactory.getNativeAdRender(13, activity, root, new StandInAd(images));
        root.addView(render.getAdContainer());
        render.setNativeDate(new StandInAd(images));
        // The close button must remove the container from root and call onAdClosed once through
        // recorder.
        render.getCloseBtn().performClick();
        assertNull(render.getAdContainer().getParent());
        assertEquals(0, root.getChildCount());
        assertEquals(1, closed);
    }

    @Test
    public void countdownShowsAndHidesAtMinusOne() {
        // Across every interstitial style, a countdown of 3 must show "3" and be visible. Styles
        // whose getCountdownTV returns null are skipped.
        for (int code : interactionStyles().keySet()) {
            IInteractionAdRender render = NativeAdLayFactory.getInteractionRender(code, activity, root, new StandInAd(images));
            render.setNativeDate(new StandInAd(images));
            TextView countdown = render.getCountdownTV();
            render.renderCountdownTime(3);
            if (countdown != null) {
                assertEquals("code " + code, View.VISIBLE, countdown.getVisibility());
                assertEquals("code " + code, "3", countdown.getText().toString());
            }
        }
        IInteractionAdRender render = NativeAdLayFactory.getInteractionRender(0, activity, root, new StandInAd(images));
        // A countdown of -1 hides the countdown view with GONE.
        render.renderCountdownTime(-1);
        assertEquals(View.GONE, render.getCountdownTV().getVisibility());
        // the style with a title beside its countdown swaps the countdown for a picture at the end
        IInteractionAdRender titled = NativeAdLayFactory.getInteractionRender(26, activity, root, new StandInAd(images));
        // A countdown of 0 must make code 26 hide ll_countdown_title and show scene_title_iv.
        titled.renderCountdownTime(0);
        assertEquals(View.GONE, titled.getAdContainer().findViewById(R.id.ll_countdown_title).getVisibility());
        assertEquals(View.VISIBLE, titled.getAdContainer().findViewById(R.id.scene_title_iv).getVisibility());
    }

    @Test
    public void splashRingClosesAdAfterThreeSeconds() {
        SplashStyle splash = new SplashStyle(activity, root);
        root.addView(splash.getAdContainer());
        // The start time is read before setNativeDate, which begins the ring.
        long start = SystemClock.uptimeMillis();
        splash.setNativeDate(new StandInAd(images));
        // Robolectric's choreographer runs an animation's frames one after another, moving the clock on by each frame
        shadowOf(Looper.getMainLooper()).idle();
        // When the ring ends, the container is removed and onAdClosed is called once.
        assertNull(splash.getAdContainer().getParent());
        assertEquals(1, closed);
        long ring = closedAt - start;
        // The ring must last at least 3000 ms and under 3200 ms, leaving 200 ms for frame steps; a
        // close at 3016 ms, for example, passes.
        assertTrue("closed after " + ring + " ms", ring >= 3000 && ring < 3200);
    }

    /** A network's loader of native ads as the ad core runs them: the loaded ad is drawn by the loader's render. */
    private class StandInLoader extends AdLoader {
        /**
         * The position item carries only the style code, and nativeAdData is set at once, so show
         * has an ad to draw without any load.
         */
        StandInLoader(int adStyle, AdWorkerParams params) {
            super(activity, null, positionItem(adStyle), recorder, params, "scene");
            nativeAdData = new StandInAd(images);
        }

        @Override
        protected void doShow(Activity showActivity) {
            // With params, whose banner container is set, the ad is drawn as a feed view; without
            // params it is drawn as an interstitial over showActivity.
            if (params != null) {
                renderNativeView();
            } else {
                renderNativeInteraction(showActivity);
            }
        }
    }

    /**
     * Builds a position item with only its ad style set; that style picks the render the loader
     * draws with.
     */
    private static PositionConfigBean.PositionConfigItem positionItem(int adStyle) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdStyle(adStyle);
        return item;
    }

    @Test
    public void loaderDrawsItsAdInTheStyleOfItsPosition() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(root);
        // Style 13 with root as the banner container must put exactly one feed view in root,
        // showing the title T and the button text Go.
        new StandInLoader(13, params).show(activity);
        assertEquals(1, root.getChildCount());
        View feed = root.getChildAt(0);
        assertEquals("T", ((TextView) feed.findViewById(R.id.tv_ad_icon_name)).getText().toString());
        assertEquals("Go", ((TextView) feed.findViewById(R.id.tv_ad_btn)).getText().toString());

        // Without params, the ad is added to the activity's content view as its last child. Its
        // close button must remove it and count exactly one close.
        new StandInLoader(9, null).show(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View interstitial = content.getChildAt(content.getChildCount() - 1);
        assertEquals("D", ((TextView) interstitial.findViewById(R.id.ad_des)).getText().toString());
        interstitial.findViewById(R.id.close_btn).performClick();
        assertNull(interstitial.getParent());
        assertEquals(1, closed);
    }
}
