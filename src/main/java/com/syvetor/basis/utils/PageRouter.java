package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

import com.telmeno.core.adcore.web.CommonWebViewActivity;

/** Opens the app's web pages in the web page screen. */
public final class PageRouter {
    private PageRouter() { }

    /** Opens url; the web page screen shows no title bar, so title goes unshown. */
    public static void open(String url, String title) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, CommonWebViewActivity.class).putExtra(CommonWebViewActivity.KEY_URL, url);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
