package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

public class SystemBarTint {

    private static String romType;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Method getRomType = Class.forName(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), String.class);
                getRomType.setAccessible(true);
                romType = (String) getRomType.invoke(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                romType = null;
            }
        }
    }

    public static final int SCRIM_COLOR = 0x99000000;

    private boolean statusBarTranslucent;
    private boolean navBarTranslucent;
    private boolean statusBarTintEnabled;
    private boolean navBarTintEnabled;
    private View statusBarTint;
    private View navBarTint;

    private final SystemBarConfig config;

    /**
     * Constructor. Adds the tint views to the decor view of the host activity.
     *
     * @param activity The host activity.
     */
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();

        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});

            try {
                statusBarTranslucent = array.getBoolean(0, false);
                navBarTranslucent = array.getBoolean(1, false);
            } finally {
                array.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                statusBarTranslucent = true;
            }

            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                navBarTranslucent = true;
            }
        }

        config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);

        if (!config.hasNavBar()) {
            navBarTranslucent = false;
        }

        if (statusBarTranslucent) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (navBarTranslucent) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    /**
     * Enable tinting of the system status bar.
     * <p>
     * If the platform is running Jelly Bean or earlier, or translucent system
     * UI modes have not been enabled in either the theme or via window flags,
     * then this method does nothing.
     *
     * @param enabled True to enable tinting, false to disable it (default).
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        if (statusBarTranslucent) {
            statusBarTint.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Enable tinting of the system navigation bar.
     * <p>
     * If the platform does not have soft navigation keys, is running Jelly Bean
     * or earlier, or translucent system UI modes have not been enabled in
     * either the theme or via window flags, then this method does nothing.
     *
     * @param enabled True to enable tinting, false to disable it (default).
     */
    public void setNavBarTintEnabled(boolean enabled) {
        navBarTintEnabled = enabled;
        if (navBarTranslucent) {
            navBarTint.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Apply the specified color tint to all system UI bars.
     *
     * @param color The color of the background tint.
     */
    public void setTintColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    /**
     * Apply the specified drawable or color resource to all system UI bars.
     *
     * @param res The identifier of the resource.
     */
    public void setTintResource(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    /**
     * Apply the specified drawable to all system UI bars.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * Apply the specified alpha to all system UI bars.
     *
     * @param alpha The alpha to use
     */
    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Apply the specified color tint to the system status bar.
     *
     * @param color The color of the background tint.
     */
    public void setStatusBarColor(int color) {
        if (statusBarTranslucent) {
            statusBarTint.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified drawable or color resource to the system status bar.
     *
     * @param res The identifier of the resource.
     */
    public void setStatusBarResource(int res) {
        if (statusBarTranslucent) {
            statusBarTint.setBackgroundResource(res);
        }
    }

    /**
     * Apply the specified drawable to the system status bar.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    @SuppressWarnings("deprecation")
    public void setStatusBarDrawable(Drawable drawable) {
        if (statusBarTranslucent) {
            statusBarTint.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Apply the specified alpha to the system status bar.
     *
     * @param alpha The alpha to use
     */
    public void setStatusBarAlpha(float alpha) {
        if (statusBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarTint.setAlpha(alpha);
        }
    }

    /**
     * Apply the specified color tint to the system navigation bar.
     *
     * @param color The color of the background tint.
     */
    public void setNavBarColor(int color) {
        if (navBarTranslucent) {
            navBarTint.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified drawable or color resource to the system navigation
     * bar.
     *
     * @param res The identifier of the resource.
     */
    public void setNavBarResource(int res) {
        if (navBarTranslucent) {
            navBarTint.setBackgroundResource(res);
        }
    }

    /**
     * Apply the specified drawable to the system navigation bar.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    @SuppressWarnings("deprecation")
    public void setNavBarDrawable(Drawable drawable) {
        if (navBarTranslucent) {
            navBarTint.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Apply the specified alpha to the system navigation bar.
     *
     * @param alpha The alpha to use
     */
    public void setNavBarAlpha(float alpha) {
        if (navBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navBarTint.setAlpha(alpha);
        }
    }

    /**
     * Get the system bar configuration.
     *
     * @return The system bar configuration for the current device configuration.
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * Is tinting enabled for the system status bar?
     *
     * @return True if enabled, False otherwise.
     */
    public boolean isStatusBarEnabled() {
        return statusBarTintEnabled;
    }

    /**
     * Is tinting enabled for the system navigation bar?
     *
     * @return True if enabled, False otherwise.
     */
    public boolean isNavBarEnabled() {
        return navBarTintEnabled;
    }

    /**
     * Add status bar view to decor view group
     */
    private void addStatusBarView(Context context, ViewGroup viewGroup) {
        statusBarTint = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;

        if (navBarTranslucent && !config.isTablet()) {
            // If the device has a navigation bar on the right, inset the tint
            // view to avoid drawing on top of it.
            params.rightMargin = config.getNavBarWidth();
        }

        statusBarTint.setLayoutParams(params);
        statusBarTint.setBackgroundColor(SCRIM_COLOR);
        statusBarTint.setVisibility(View.GONE);

        viewGroup.addView(statusBarTint);
    }

    /**
     * Add navigation bar view to decor view group
     */
    private void addNavBarView(Context context, ViewGroup viewGroup) {
        navBarTint = new View(context);
        FrameLayout.LayoutParams params;
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarLandscapeWidth());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navBarTint.setLayoutParams(params);
        navBarTint.setBackgroundColor(SCRIM_COLOR);
        navBarTint.setVisibility(View.GONE);

        viewGroup.addView(navBarTint);
    }

    /**
     * Class which describes system bar sizing and other characteristics for the
     * current device configuration.
     */
    public static class SystemBarConfig {

        private static final String RES_STATUS_BAR_HEIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String RES_NAV_BAR_HEIGHT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String RES_NAV_BAR_HEIGHT = StringDecoder.decode(new byte[]{},
                new byte[]{});
        private static final String RES_NAV_BAR_WIDTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String RES_NAV_BAR_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final boolean portrait;
        private final float smallestWidthDp;

        private final int statusBarHeight;
        private final int navBarHeight;
        private final int navBarLandscapeWidth;
        private final int navBarWidth;

        private final boolean hasNavBar;
        private final boolean statusBarTintEnabled;
        private final boolean navBarTintEnabled;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();

            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = computeSmallestWidthDp(activity);

            statusBarHeight = getDimensionPixelSize(res,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            navBarHeight = getActionBarHeight(activity);
            navBarLandscapeWidth = getNavBarHeightForOrientation(activity);
            navBarWidth = getNavBarWidthForContext(activity);

            hasNavBar = navBarLandscapeWidth > 0;

            // Get system bar tint settings
            statusBarTintEnabled = translucentStatusBar;
            navBarTintEnabled = traslucentNavBar;
        }

        private int getActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        private int getNavBarHeightForOrientation(Context context) {
            Resources res = context.getResources();
            int result = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavBarOnDevice(context)) {
                String key = portrait ? RES_NAV_BAR_HEIGHT_KEY : RES_NAV_BAR_HEIGHT;
                result = getDimensionPixelSize(res, key);
            }

            return result;
        }

        /**
         * Get the width of the system navigation bar
         */
        private int getNavBarWidthForContext(Context context) {
            Resources res = context.getResources();
            int result = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavBarOnDevice(context)) {
                result = getDimensionPixelSize(res, RES_NAV_BAR_WIDTH);
            }

            return result;
        }

        private boolean hasNavBarOnDevice(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(RES_NAV_BAR_CONFIG_KEY,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // Return value from bool config resource
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);

                // Check if the value has been overridden
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romType)) {
                    return false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romType)) {
                    return true;
                }

                return hasNav;
            } else {
                // No resource found - check for presence of menu key
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        /**
         * Get a dimension by name.
         */
        private int getDimensionPixelSize(Resources res, String key) {
            int resourceId = res.getIdentifier(key,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
        }

        @SuppressWarnings("deprecation")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }

            float widthDp = (float) dm.widthPixels / dm.density;
            float heightDp = (float) dm.heightPixels / dm.density;

            return Math.min(widthDp, heightDp);
        }


        /**
         * Should a navigation bar appear at the bottom of the screen in the
         * current device configuration? A navigation bar may appear on the
         * right side of the screen in certain configurations.
         *
         * @return True if navigation should appear at the bottom of the screen, False
         *         otherwise.
         */
        public boolean isTablet() {
            return (smallestWidthDp >= 600 || portrait);
        }

        /**
         * Get the height of the system status bar.
         *
         * @return The height in pixels.
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Get the height of the action bar.
         *
         * @return The height in pixels.
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * Does this device have a system navigation bar?
         *
         * @return True if this device uses soft key navigation, False otherwise.
         */
        public boolean hasNavBar() {
            return hasNavBar;
        }

        /**
         * Get the height of the system navigation bar for the current orientation.
         *
         * @return The height in pixels.
         */
        public int getNavBarLandscapeWidth() {
            return navBarLandscapeWidth;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * Get the layout inset for the status bar.
         *
         * @param actionBar True to include the height of the action bar, False otherwise.
         * @return The layout inset in pixels.
         */
        public int getPadding(boolean actionBar) {
            return (statusBarTintEnabled ? statusBarHeight : 0) + (actionBar ? navBarHeight : 0);
        }

        /**
         * Get the navigation bar inset when it appears at the bottom of the screen.
         *
         * @return The layout inset in pixels.
         */
        public int getPaddingTop() {
            return navBarTintEnabled && isTablet() ? navBarLandscapeWidth : 0;
        }

        /**
         * Get the navigation bar inset when it appears at the right of the screen.
         *
         * @return The layout inset in pixels.
         */
        public int getPaddingRight() {
            return navBarTintEnabled && !isTablet() ? navBarWidth : 0;
        }
    }
}
