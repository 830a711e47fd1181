package com.telmeno.core.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The SDK's web page screen: loads the address it is given under {@link #KEY_URL}. */
public class CommonWebViewActivity extends Activity {
    public static final String KEY_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
