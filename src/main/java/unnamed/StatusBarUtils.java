/*
 * Helpers that size and colour the status and navigation bars of an activity's window, and shift
 * views clear of the status bar. The status bar height is cached in a static field the first time
 * getStatusBarHeight(Activity) or loadStatusBarHeight runs, and every margin, padding and height
 * helper that takes an Activity reads it from there. Styling methods branch on platform level:
 * from Lollipop the window is told to draw bar backgrounds and is given colours directly, while on
 * KitKat a SystemBarTint overlay view is added and tinted instead. Icon colour is one system UI
 * visibility bit, which exists only from Marshmallow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

public class StatusBarUtils {

    /**
     * Cached status bar height in pixels; zero or less means not measured yet. Being static, one
     * value serves all activities, and no shown code resets it.
     */
    private static int loadStatusBarHeight;

    public static void loadStatusBarHeight(Activity activity) {
        // Measures only once: with a positive cached value the method returns without touching the
        // window.
        if (loadStatusBarHeight <= 0) {
            // 取窗口可见区域的顶部作为状态栏高度
            Rect rect = new Rect();
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            // The top of the visible display frame is where content begins below the status bar; a
            // top of 0 or less falls through to the resource lookup below.
            loadStatusBarHeight = rect.top;

            // 取不到时读取系统资源中的高度
            if (loadStatusBarHeight <= 0) {
                final Resources res = activity.getResources();
                final int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The resource value is stored even when it is also 0, in which case the next call
                // measures again.
                loadStatusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static int getStatusBarHeight(Resources res) {
        // Reads the platform dimension on each call without using the cache; a missing resource id
        // of 0 yields 0 rather than an exception.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight(Resources res) {
        // Same lookup for the navigation bar; a device without the resource gives 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    /** the window draws the bars' backgrounds itself, so that their colours can be set */
    public static void setWindowFlags(Window window) {
        // Translucent status is cleared because the window's status bar colour is not shown while
        // that flag is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** dark icons or light ones on the status bar, and the colours of the status and navigation bars */
    public static void setStatusBarColor(Activity activity, boolean dark, int statusBarColor, int navBarColor) {
        Window window = activity.getWindow();
        setWindowFlags(window);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navBarColor);
        // The dark argument is passed as light: true sets the light-status-bar bit, which draws
        // dark icons.
        setStatusBarLightMode(activity, dark);
    }

    public static void setFullScreen(Activity activity) {
        // Hides the status bar; the flag is only added here and nothing in this class clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** the view's top padding makes room for the status bar */
    public static void adjustViewPadding(Context context, View view) {
        // Uses the resource height rather than the cached measured one, and replaces any existing
        // top padding instead of adding to it.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(context.getResources()), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (light) {
            setLightStatusBarIcons(activity);
        } else {
            clearLightStatusBarIcons(activity);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // Lazily fills the cache; once a positive height is stored, later calls return it without
        // window access.
        if (loadStatusBarHeight <= 0)
            loadStatusBarHeight(activity);
        return loadStatusBarHeight;
    }

    /**
     * 设置状态栏样式
     *
     * @param activity      Activity
     * @param isIconReverse 图标(icon)是否设置成深色 true-深色图标  false-浅色图标
     * @param compatColor   Android 6.0及以上，状态栏背景颜色
     * @param kitkatColor   Android 4.4-5.1，状态栏背景颜色
     */
    public static void applyStatusBarStyle(Activity activity, boolean isIconReverse, int compatColor, int kitkatColor) {
        Window window = activity.getWindow();
        // From Lollipop the content is laid out under the status bar and the window paints the bar
        // colour itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //5.0及以上全透明状态栏
            // 清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend behind the status bar; this
            // call replaces all visibility flags, so a light-icon bit set earlier is cleared here.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Only Marshmallow and later can show dark icons, so compatColor is used there and
            // kitkatColor on 5.0 to 5.1, where the icon colour cannot be changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //6.0及以上状态栏背景颜色
                window.setStatusBarColor(compatColor);
                // When isIconReverse is false the bit stays cleared by the visibility reset above,
                // so the icons are light.
                if (isIconReverse)
                    setLightStatusBarIcons(activity);
            } else {  //5.0-5.1
                window.setStatusBarColor(kitkatColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //4.4 透明状态栏
            // The window is made translucent first because SystemBarTint adds its status overlay
            // view only when it finds this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Any failure while adding or tinting the overlay is ignored, leaving the translucent
            // bar untinted.
            try {
                SystemBarTint tintManager = new SystemBarTint(activity);
                // 激活状态栏设置
                tintManager.setStatusBarTintEnabled(true);
                // 设置一个颜色给系统栏
                tintManager.setTintColor(kitkatColor);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * 设置状态栏图标为深色
     */
    public static void setLightStatusBarIcons(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Read-modify-write keeps the other visibility flags that are already set.
            int vis = decorView.getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static void clearLightStatusBarIcons(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Clears only the light-status bit and keeps the rest.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static boolean isLightStatusBarIcons(Activity activity) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Before Marshmallow the bit does not exist, so false is returned.
            result = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return result;
    }

    /**
     * create status bar transparent
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // A fully transparent colour together with the layout flags above shows the
                // content behind the bar.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //api < Android 5.0 (API 21)
                try {
                    // The overlay is created and then hidden; its constructor adds the view to the
                    // decor view only when the window is already translucent.
                    SystemBarTint tintManager = new SystemBarTint(activity);
                    tintManager.setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void applyContentTopMargin(Activity activity) {
        // The first child of the content frame is the layout given to setContentView; its params
        // must be FrameLayout.LayoutParams, or the cast below throws.
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View view = ((ViewGroup) contentView).getChildAt(0);
            if (view != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Assigned, not added, so calling twice still leaves one status bar height of
                // margin.
                layoutParams.topMargin = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * @param view 需要设置间距的view
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopWithStatusBar(Activity activity, View view) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // The unchecked cast is checked against MarginLayoutParams at runtime; params of
            // another type, or null, raise an exception that is caught and printed.
            T margin = (T) view.getLayoutParams();
            margin.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param view     设置padding值
     */
    public static void setPaddingTopWithStatusBar(Activity activity, View view) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Replaces the top padding with the status bar height, so a second call does not
            // double it.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一个视图的高度为状态栏的高度
     *
     * @param view     需要设置高度的view
     */
    public static void setHeightWithStatusBar(Activity activity, View view) {
        // Offset 0 makes the view exactly as tall as the status bar, for example 63 pixels for a
        // 63-pixel bar.
        setHeightWithStatusBarOffset(activity, view, 0);
    }

    /**
     * 设置一个视图的高度为偏移值加上状态栏的高度
     *
     * @param view     需要设置高度的view
     */
    public static void setHeightWithStatusBarOffset(Activity activity, View view, int offset) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Height becomes offset plus bar height: with offset 168 and a 63-pixel bar the view
            // is 231 pixels tall, replacing any wrap or match setting.
            params.height = offset + statusBarHeight;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeContentTopMargin(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View view = ((ViewGroup) contentView).getChildAt(0);
            if (view != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams != null) {
                    // Subtracts only when the margin is at least the bar height, so it never goes
                    // negative: 63 with a 63-pixel bar becomes 0, while 40 is left unchanged.
                    if (layoutParams.topMargin >= statusBarHeight) {
                        layoutParams.topMargin -= statusBarHeight;
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        // Does nothing below KitKat. From Lollipop the colour is set without changing window
        // flags, so it shows only if the window already draws system bar backgrounds and is not
        // translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(color);
                }
            } else {
                //api < Android 5.0 (API 21)
                try {
                    SystemBarTint tintManager = new SystemBarTint(activity);
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setTintResource(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
