package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.web.WebClient;

import unnamed.WebViewHelper;

/**
 * A page holder: the web view fills it and lies above the views declared inside it in a layout, which show through
 * the page's transparent parts; the page gets the touches.
 */
public class QuanWebView extends FrameLayout {
    protected final String TAG = getClass().getSimpleName();
    protected final BaseWebView innerWebView;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerWebView = new BaseWebView(context);
        WebViewHelper.setupWebView(context, innerWebView, AppInfoProvider.isDebug());
        innerWebView.setBackgroundColor(Color.TRANSPARENT);
        addView(innerWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        innerWebView.bringToFront();
    }

    /** The page's web view (VideoQuanWebView's webView). */
    public BaseWebView getWebView() {
        return innerWebView;
    }

    /** The view whose size the page lays its content in. */
    public View getContainerView() {
        return this;
    }

    public void setWebClient(WebClient webClient) {
        innerWebView.setWebViewClient(webClient);
    }

    public void loadUrl(String url) {
        innerWebView.loadUrl(url);
    }

    /** Called by the web client once the page has loaded; subclasses act on it. */
    public void onPageLoaded() {
    }

    public void resumeVideo() {
        innerWebView.onResume();
    }

    public void pauseVideo() {
        innerWebView.onPause();
    }

    public void stopVideo() {
        innerWebView.stopLoading();
    }

    public void onDetach() {
        innerWebView.destroy();
    }
}
