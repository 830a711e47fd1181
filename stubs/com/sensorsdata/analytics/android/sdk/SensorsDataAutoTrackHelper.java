package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for SensorsData's auto-track hooks (see SensorsDataAPI). Its build plugin puts these calls where the
 * code loaded a page or handled a click, so each does that work and tracks it.
 */
public class SensorsDataAutoTrackHelper {

    public static void loadUrl2(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
        webView.postUrl(url, postData);
    }

    public static void trackViewOnClick(View view) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("element_id", view.getId());
            properties.put("element_type", view.getClass().getSimpleName());
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().track("AppClick", properties);
    }
}
