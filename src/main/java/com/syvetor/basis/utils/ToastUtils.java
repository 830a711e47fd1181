/*
 * Builds toasts through Toast.makeText. makeText and make return the toast without showing it,
 * while show, showShort and showToast each end in one LENGTH_SHORT toast shown at once.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the app. */
public final class ToastUtils {
    private ToastUtils() { }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    /**
     * showShort and showToast route here, so a change of duration applies to all three show
     * methods.
     */
    public static void show(Context context, CharSequence text) {
        make(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }
}
