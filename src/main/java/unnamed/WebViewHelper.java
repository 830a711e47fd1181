/*
 * Static helpers set up WebViews, keep weak references to the views they set up, decide whether a
 * link opens outside the page, build and encode URLs, send JSON by POST and run script snippets in
 * pages. setupWebView adds each view it finishes setting up to a shared list.
 * setBlockNetworkImageAll later walks that list. Both hold the class lock and drop entries whose
 * views have been collected. setupWebViewWithCallback uses stricter file, database and location
 * settings and forwards link and page-finished events to a WebViewCallback, but it never adds the
 * view to the list. normalizeUrl relies on matchesUrlPattern and encodeUrl, and encodeUrl returns
 * fallbackUrl when encoding fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.basis.utils.WebViewConfigUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * @desc ：WebViewSettings
 */
public class WebViewHelper {

    /**
     * Shared list of views set up by setupWebView, created on the first registration. Weak
     * references let views be garbage collected. Entries whose view is gone are removed on the
     * next register or broadcast pass. Every read and write of this list in this class holds the
     * WebViewHelper class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Returned by encodeUrl when URL encoding throws. It is decoded once, when the class loads.
     */
    public static final String fallbackUrl;
    static {
        fallbackUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }


    /**
     * 初始化基本配置
     */
    public static void setupWebView(Context context, DWebView webView, boolean openDebug) {
        // A null view is ignored, so no settings are applied and nothing is added to the list.
        if (webView == null) {
            return;
        }

        // The debugging switch is a static WebView call, so it affects every WebView in the
        // process, not only this one. The call needs API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(openDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        //Settings
        WebSettings settings = webView.getSettings();
        // If no settings object is returned, the method stops before registerWebView, so this view
        // never enters the list.
        if (settings == null) {
            return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);

        // -1 is WebSettings.LOAD_DEFAULT, which follows the normal HTTP cache rules.
        settings.setCacheMode(-1);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // context is used directly here, so it must be non-null. Mode 0 is Context.MODE_PRIVATE
        // for the database directory.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);

        //注册当前 WebView
        registerWebView(webView);
        //限制在5.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This only does something below API 17; see removeJavascriptInterfaces.
        removeJavascriptInterfaces(webView);

        WebViewConfigUtils.configure(webView);
        // The user-agent string is read after WebViewConfigUtils.configure runs, so DeviceUtils
        // gets whatever user agent that call leaves.
        DeviceUtils.setChannelId(settings.getUserAgentString());

        settings.setMediaPlaybackRequiresUserGesture(false);
    }


    /**
     * 注册 WebView（弱引用），同时移除已被回收的项
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        // The same class lock as setBlockNetworkImageAll, so adding to the list and walking it
        // never overlap.
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Stale entries are gathered here and removed after the loop. Removing from the
            // ArrayList inside the for-each loop would throw ConcurrentModificationException.
            ArrayList<WeakReference> collectRemove = new ArrayList<>();
            for (WeakReference<DWebView> item : webViews) {
                if (item == null) {
                    collectRemove.add(item);
                    continue;
                }

                DWebView webViewDb = item.get();
                if (webViewDb == null) {
                    collectRemove.add(item);
                    continue;
                }

                // A view already in the list returns at once, without cleanup. Example: list [A,
                // collected, B] and B is registered. The collected entry is queued, B matches, the
                // method returns, and the list stays [A, collected, B] until a later pass.
                if (item.get() == webView) {
                    return;
                }
            }
            //移除空项
            webViews.removeAll(collectRemove);

            //添加当前
            webViews.add(new WeakReference<>(webView));
        }

    }

    /**
     * webView 设置
     */
    public static void setupWebViewWithCallback(DWebView webView, boolean openDebug, WebViewCallback webViewCallback) {
        if (webView == null) {
            return;
        }

        // Turns off the over-scroll glow and bounce for this view.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(openDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        //Settings
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //File
        settings.setAllowFileAccessFromFileURLs(false);//file协议页面中的javascript不可请求file协议的资源
        settings.setAllowUniversalAccessFromFileURLs(false);//file协议页面中的javascript不可跨源请求资源
        settings.setAllowContentAccess(true);//允许启用其Content Provider

        //缓存
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        //自适应处理
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        //File
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);//加载图片

        // Same default cache mode as setupWebView. Unlike setupWebView, file access, database and
        // geolocation are all off here.
        settings.setCacheMode(-1);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        //限制在5.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // From here the setup matches the end of setupWebView, except WebViewConfigUtils is not
        // called and the view is not registered.
        removeJavascriptInterfaces(webView);

        DeviceUtils.setChannelId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);


        //添加链接跳转及页面加载完成的回调处理
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If the callback returns true, the URL counts as handled and the WebView does not
                // load it. Otherwise the default WebViewClient decides. A null callback always
                // falls through to the default.
                if (webViewCallback != null) {
                    boolean backUrl = webViewCallback.shouldOverrideUrl(view, url);
                    if (backUrl) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback runs before the superclass onPageFinished, on every page-finished
                // event, including redirects the WebView reports.
                if (webViewCallback != null) {
                    webViewCallback.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * 统一控制所有已注册WebView的网络图片加载
     */
    public static void setBlockNetworkImageAll(boolean isBlock) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                //还未开始 注册 webView
                return;
            }

            ArrayList<WeakReference> collectRemove = new ArrayList<>();

            for (WeakReference<DWebView> item : webViews) {
                if (item == null) {
                    collectRemove.add(item);
                    continue;
                }
                DWebView webView = item.get();
                if (webView == null) {
                    collectRemove.add(item);
                    continue;
                }

                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    // Applies to each live view in the list. Views set up only through
                    // setupWebViewWithCallback are not in the list, so they are not affected.
                    webSettings.setBlockNetworkImage(isBlock);
                }

            }

            //移除空项
            webViews.removeAll(collectRemove);
        }
    }

    /**
     * 针对API  < 17 移除 JS 接口
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        // Removal runs only below API 17 (JELLY_BEAN_MR1). On later versions the method does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //------------------------------------------------------以下webView 打开其他链接处理 ------------------------------------------------------//

    //判断并打开链接
    public static boolean openExternalUrl(Context context, final String url) {
        // The result tells the caller whether the URL was dealt with (true) or should be loaded in
        // the page (false). url must be non-null, since startsWith is called on it directly. In
        // this first branch, only URLs that also end with the given suffix are sent to an
        // activity. Any other URL here returns false.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // The intent action comes from a decoded string and the URL is set as its
                    // data. Any exception, such as no activity that can handle it, makes the
                    // method return false.
                    Intent openURL = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    openURL.setData(Uri.parse(url));
                    context.startActivity(openURL);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        } else {
            // In the second branch, a URL is sent to an activity only when isExternalScheme
            // returns false. Launch errors are ignored. Both paths return true, so the page never
            // loads such URLs itself.
            if (!isExternalScheme(url)) {
                try {
                    Intent openURL = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    openURL.setData(Uri.parse(url));
                    context.startActivity(openURL);
                } catch (Exception e) {
                    //打开失败时忽略
                }
            }
            return true;
        }
    }

    /**
     * Tests four prefixes in turn and returns true on the first match. A null url also returns
     * true, so openExternalUrl does not launch it.
     */
    private static boolean isExternalScheme(String url) {
        if (url == null) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        return false;
    }

    //------------------------------------------------------以上webView 打开其他链接处理 ------------------------------------------------------//


    /**
     * 以 POST 方式提交 JSON 数据
     */
    public static void postJson(WebView webView, String url, JSONObject inputData) {

        // inputData goes under one key, next to two keys set to 0. A put failure is only logged,
        // so the body may still be sent with fewer keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inputData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is encoded as UTF-8 and sent as the raw POST body.
        byte[] buffer = jsonObject.toString().getBytes(StandardCharsets.UTF_8);

        webView.postUrl(url, buffer);
        // The analytics helper gets the same URL and body after the WebView's own postUrl call.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, buffer);

    }


    /**
     * 完全销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        if (null == webView) return;
        // The view is detached from its parent before removeAllViews and destroy run, in that
        // order. The parent is removed only when it is non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        }

        webView.removeAllViews();
        webView.destroy();
    }


    /**
     * 安全执行js
     */
    public static void evaluateJs(BaseWebView webView, String scriptStr) {
        try {
            // Null, empty and whitespace-only scripts are skipped. Any exception thrown while
            // running the script is only logged.
            if (webView == null || scriptStr == null || TextUtils.isEmpty(scriptStr.trim())) {
                return;
            }
            webView.evaluateJavascript(scriptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断是否是特殊链接
     */
    public static boolean isSpecialUrl(String url) {
        if (url == null) {
            return false;
        }
        // Returns true when url contains either of the two substrings, and false for null.
        if (url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }

        return false;
    }


    /**
     * 处理 url
     */
    public static String normalizeUrl(String url) {
        String newUrl = url;
        // url must be non-null. If it starts with the given prefix, a second decoded string is put
        // in front of the original url. The result is returned as-is if it matches the pattern.
        // Otherwise it is encoded and placed after a base URL.
        if (newUrl.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            newUrl = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url;
        }

        if (matchesUrlPattern(newUrl)) {
            return newUrl;

        } else {
            newUrl = encodeUrl(newUrl);

            return newUrl;
        }

    }

    public static boolean matchesUrlPattern(String url) {
        boolean match = false;
        // The pattern is compiled on every call. With matches(), the whole trimmed URL must match,
        // not just part of it.
        Pattern pt = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}).trim());
        Matcher mt = pt.matcher(url.trim());

        if (mt.matches()) {
            return true;
        }
        // match is never changed, so the method returns false whenever the pattern does not match.
        return match;

    }

    public static String encodeUrl(String url) {
        String baseUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});

        try {
            // The charset name is decoded at run time. If URLEncoder rejects it, the method
            // returns fallbackUrl instead of the base URL.
            return baseUrl + URLEncoder.encode(url, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return fallbackUrl;
    }

    public static boolean goBackIfPossible(WebView webView) {
        // Returns true only when a history entry was popped. Callers can use false to handle the
        // back press themselves.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void notifyPageVisible(DWebView webView) {
        // Like the other notify methods, this sends a fixed script through runJs.
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void notifyPageHidden(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void notifyPageResumed(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void setPageState(DWebView webView, boolean isActive) {
        // Picks one of two fixed scripts by isActive and sends it through runJs.
        if (isActive) {
            runJs(webView, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            runJs(webView, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private static void runJs(DWebView webView, String js) {
        // On API 19 and above, the prefixed script runs through evaluateJavascript with no result
        // callback. Below that, a URL made of a prefix plus the script is loaded, and the same URL
        // is passed to the analytics helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + js, null);
        } else {
            String urlScheme = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + js;
            webView.loadUrl(urlScheme);
            SensorsDataAutoTrackHelper.loadUrl2(webView, urlScheme);
        }
    }

    /**
     * Given to setupWebViewWithCallback. shouldOverrideUrl returning true stops the WebView from
     * loading that URL, and onPageLoaded runs on each page-finished event.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrl(WebView view, String url);

        void onPageLoaded(WebView view, String url);
    }
}
