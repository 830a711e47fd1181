package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast from the app. */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
