/*
 * Detects whether an activity's screen has a notch and turns drawing into the cutout area on or
 * off. On Android P and later the answer comes from the decor view's root window insets. Earlier
 * releases fall back to vendor checks, each of which returns false unless Build.MANUFACTURER
 * matches its vendor, so at most one of them actually probes. The reflective checks swallow every
 * exception and then report no notch. setLayoutInCutout finds the activity from any context and
 * changes window attributes only on P and later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 界面全屏刘海
 */
public final class NotchUtils {

    private NotchUtils() {

    }

    /**
     * 检测 Activity 是否显示在包含刘海的屏幕上
     *
     * @param activity activity
     * @return true 显示在包含刘海的屏幕上 false 显示在不包含刘海的屏幕上
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets returns null until the view is attached, so calling this before
            // the window is shown reports no notch.
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets == null) {
                return false;
            }
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout == null) {
                return false;
            }
            return displayCutout.getBoundingRects().size() > 0;
        } else {
            // Short-circuit evaluation stops at the first vendor check that reports true.
            return hasHuaweiNotch(activity) || hasOppoNotch(activity) || hasVivoNotch(activity) || hasSystemPropNotch(activity);
        }
    }

    /**
     * 华为刘海屏判断
     */
    private static boolean hasHuaweiNotch(Activity activity) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            return false;
        }
        boolean hasNotchInScreen = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            // loadClass throws when the class is absent on the device, and the catch then leaves
            // the result false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            if (HwNotchSizeUtil != null) {
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                // The method is static, so invoke ignores the receiver object passed here.
                hasNotchInScreen = (boolean) get.invoke(HwNotchSizeUtil);
            }
        } catch (Exception e) {
        }
        return hasNotchInScreen;
    }

    // OPPO 刘海屏判断规则
    private static boolean hasOppoNotch(Activity activity) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            return false;
        }
        // This vendor exposes the notch as a package-manager system feature, so no reflection is
        // needed.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    // VIVO 刘海屏判断规则
    private static boolean hasVivoNotch(Activity activity) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            return false;
        }
        boolean hasNotchInScreen = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            if (FtFeature != null) {
                Method get = FtFeature.getMethod("isFeatureSupport", int.class);
                // A failed call and a false answer both leave the result false.
                hasNotchInScreen = (boolean) get.invoke(FtFeature, 0x00000020);
            }
        } catch (Exception e) {
        }
        return hasNotchInScreen;
    }

    // 通过系统属性判断刘海屏
    private static boolean hasSystemPropNotch(Activity activity) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            return false;
        }
        boolean hasNotchInScreen = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class systemProperties = classLoader.loadClass("android.os.SystemProperties");
            Method getInt = systemProperties.getMethod("getInt", String.class, int.class);
            // Reads the integer property ro.miui.notch with a default of 0, and only the value 1
            // counts as a notch.
            hasNotchInScreen = ((int) getInt.invoke(systemProperties, "ro.miui.notch", 0)) == 1;
        } catch (Exception e) {
        }
        return hasNotchInScreen;
    }

    /**
     * 设置显示渲染区域为刘海区域
     */
    public static void setLayoutInCutout(Context context, boolean enable) {
        // When no activity is found for the context, the method does nothing.
        Activity activity = ContextUtils.findActivity(context);
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            if (enable) {
                // Short-edges mode lets content extend into the cutout along the short screen
                // edges, while the default mode restores the system's own handling.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            // The changed parameters take effect only after they are set back on the window.
            activity.getWindow().setAttributes(lp);
        }
    }
}
