/*
 * Makes a File from the path, hands it to PackageUtils.installApk and returns that call's result.
 */
package com.syvetor.basis.utils;

import android.content.Context;

import java.io.File;

import unnamed.PackageUtils;

/** Installs a downloaded APK. */
public class ApkUtils {

    public static boolean install(String path, Context context) {
        return PackageUtils.installApk(context, new File(path));
    }
}
