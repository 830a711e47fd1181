package com.syvetor.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.web.view.QuanWebView;

/** Tells its page holder when the page has finished loading. */
public class WebClient extends WebViewClient {
    private final QuanWebView quanWebView;

    public WebClient(QuanWebView quanWebView) {
        this.quanWebView = quanWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        quanWebView.onPageLoaded();
    }
}
