/*
 * Checks whether the app may post notifications and opens the system screen where that setting
 * lives. The check picks a path by API level: below 19 it answers true, from 19 to 23 it reads an
 * app-op mode through reflection, and from 24 on it asks NotificationManagerCompat. Opening
 * settings builds one Intent whose action, data or extras depend first on isSpecificDevice and
 * then on the API level. Each public method times itself and prints the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// 工具类：用于检查通知权限和打开通知设置
public class NotificationUtils {
    /**
     * Decoded once at class load and shared by every reflective check; names the method looked up
     * on the AppOps class.
     */
    private static final String checkOpMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Names the field whose int value is passed as the op code to that method.
     */
    private static final String opPostNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 检查通知权限
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // 如果安卓版本小于 4.4
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long executionTime = endTime - startTime; // 计算执行时间

            // 如果执行时间超过阈值，则打印执行时间
            if (executionTime > 1692773678649L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true; // 默认返回 true
        }

        // 如果安卓版本小于 7.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 获取 AppOpsManager 服务
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The UID and package name identify this app to the reflective check; the package is
            // read through the application context.
            ApplicationInfo appInfo = context.getApplicationInfo(); // 获取应用信息
            String pkg = context.getApplicationContext().getPackageName(); // 获取包名
            int uid = appInfo.uid; // 获取 UID
            Class appOpsClass;

            // 通过反射调用 AppOpsManager 检查通知权限
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looked up with an (int, int, String) signature to match the op code, UID and
                // package passed on invoke; a missing method throws and lands in the catch.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethod, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);

                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // The reflective result is unboxed, so a null return would throw
                // NullPointerException, which the catch turns into false.
                int mode = (Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg); // 检查权限

                long endTime = System.currentTimeMillis(); // 记录结束时间
                long executionTime = endTime - startTime; // 计算执行时间

                // 如果执行时间超过阈值，则打印执行时间
                if (executionTime > 1692773678649L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Mode 0 is AppOpsManager.MODE_ALLOWED, so any other mode, such as ignored or
                // errored, reports notifications as off.
                return (mode == 0); // 返回权限检查结果
            } catch (Exception e) {
                // Any reflection failure is only logged; control then falls through to the timing
                // block below and returns false.
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis(); // 记录结束时间
            long executionTime = endTime - startTime; // 计算执行时间

            // 如果执行时间超过阈值，则打印执行时间
            if (executionTime > 1692773678649L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false; // 检查失败时返回 false
        } else {
            // 如果安卓版本大于等于 7.0
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            boolean result = notification.areNotificationsEnabled(); // 检查通知权限

            long endTime = System.currentTimeMillis(); // 记录结束时间
            long executionTime = endTime - startTime; // 计算执行时间

            // 如果执行时间超过阈值，则打印执行时间
            if (executionTime > 1692773678649L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // 打开通知设置
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        Intent intent = new Intent(); // 创建 Intent 对象

        // 设置 Intent 的标志
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 针对特定设备的处理
        if (isSpecificDevice()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 对于安卓 8.0 及以上版本
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // 对于安卓 5.1 到 7.1 之间的版本
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // 对于安卓 5.0 及以下版本
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // As in the device-specific branch, the package travels as the scheme-specific part of
            // a Uri rather than as extras.
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // If no activity handles the intent, startActivity throws and the timing code after it
        // does not run.
        context.startActivity(intent); // 启动设置界面

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678649L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查是否为特定设备
    public static boolean isSpecificDevice() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // equals is called on the decoded string, so a null Build.MODEL gives false rather than an
        // exception; the match is exact and case-sensitive.
        boolean isSpecificModel = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL); // 检查设备型号

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间超过阈值，则打印执行时间
        if (executionTime > 1692773678649L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSpecificModel; // 返回是否为特定设备
    }
}
