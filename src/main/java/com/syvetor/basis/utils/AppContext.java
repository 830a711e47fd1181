/*
 * Holds the Application in an AbstractApplicationHolder once init has run, and offers static
 * helpers around it. These are accessors for the application and its context, checks by package
 * name for whether WeChat or Alipay is installed, and a dialog that leads to the app's system
 * settings after a permission is refused for good.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import unnamed.AbstractApplicationHolder;

/** The app's Application, set first thing in Application.onCreate. */
public final class AppContext {
    /**
     * Anonymous subclass because the holder type is abstract; get and getApplication return the
     * same object.
     */
    private static final AbstractApplicationHolder HOLDER = new AbstractApplicationHolder() { };

    private AppContext() { }

    public static void init(Application application) {
        HOLDER.init(application);
    }

    public static Application get() {
        return HOLDER.getApplication();
    }

    public static Application getApplication() {
        return HOLDER.getApplication();
    }

    public static Context getContext() {
        return HOLDER.getApplicationContext();
    }

    /** The kind of app this is, as the backend knows it: its product code. */
    public static String getType() {
        return unnamed.AppConstants.PRODUCT_CODE;
    }

    /** WeChat is installed, so its login can run. */
    public static boolean isAvailable(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled() {
        return isInstalled(getContext(), "com.eg.android.AlipayGphone");
    }

    /**
     * An absent package makes getPackageInfo throw NameNotFoundException, which maps to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** After a permission is refused for good: explains why, and offers the app's system settings to grant it. */
    public static void goToPermissionSetting(Activity activity, String message, boolean finishActivity) {
        // OK opens the app's details page in system settings and leaves the activity running;
        // Cancel finishes the activity only when finishActivity is true.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (finishActivity) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Same as goToPermissionSetting under another name.
     */
    public static void onPermissionDeniedForever(Activity activity, String message, boolean finish) {
        goToPermissionSetting(activity, message, finish);
    }
}
