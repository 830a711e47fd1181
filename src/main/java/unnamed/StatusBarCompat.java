/*
 * Exposes status-bar and navigation-bar helpers as static methods that each forward one call to
 * StatusBarUtils unchanged and wrap it in a wall-clock timer. No state is kept between calls, so
 * the methods can be used in any order; the elapsed milliseconds are printed with a decoded suffix
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.syvetor.vipgift.StringDecoder;

public class StatusBarCompat {
    // 设置透明状态栏
    public static void setTranslucentStatus(Activity activity) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // All window changes happen inside StatusBarUtils; this wrapper adds only the timing
        // around it.
        StatusBarUtils.makeStatusBarTransparent(activity);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置状态栏明暗模式
    public static void setLightStatusBar(Activity activity, boolean dark) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The dark flag is passed through as is; what it does to the bar is decided by
        // StatusBarUtils.
        StatusBarUtils.setStatusBarLightMode(activity, dark);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The height is returned exactly as StatusBarUtils computes it from the given Resources,
        // with no caching or adjustment here.
        int height = StatusBarUtils.getStatusBarHeight(res);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    // 获取导航栏高度
    public static int getNavigationBarHeight(Resources res) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // Same pattern as the status-bar height: the value is neither cached nor changed here.
        int height = StatusBarUtils.getNavigationBarHeight(res);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }


    // 设置状态栏和导航栏颜色
    public static void setStatusBarColor(Activity activity, boolean dark, int statusBarColor, int navBarColor) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The dark flag and both colour ints are forwarded in the order they are received.
        StatusBarUtils.setStatusBarColor(activity, dark, statusBarColor, navBarColor);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 设置全屏显示
    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The full-screen setup lives entirely in StatusBarUtils.
        StatusBarUtils.setFullScreen(activity);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 调整视图内边距
    public static void adjustViewPadding(Context context, View view) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The padding is computed and applied by StatusBarUtils on the passed view; the context is
        // forwarded for that work.
        StatusBarUtils.adjustViewPadding(context, view);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 设置窗口标志
    public static void setWindowFlags(Window window) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // Takes a Window rather than an Activity, so it can serve a Dialog or any other owner that
        // exposes one.
        StatusBarUtils.setWindowFlags(window);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678650L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
