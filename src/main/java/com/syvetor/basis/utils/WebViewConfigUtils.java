package com.syvetor.basis.utils;

import android.webkit.CookieManager;
import android.webkit.WebView;

/** The app's cookie settings for its web views: cookies kept, third-party ones as well. */
public final class WebViewConfigUtils {

    private WebViewConfigUtils() {
    }

    public static void configure(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}
