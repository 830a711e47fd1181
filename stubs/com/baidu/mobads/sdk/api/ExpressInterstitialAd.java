/* Stand-in for the Baidu Mobads SDK (proprietary, not served): a template (video) interstitial. Plain, no network:
   a load answers on the main thread (an empty code id with onNoAd); a show exposes the ad, which the user closes. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.util.HashMap;

public class ExpressInterstitialAd {
    private final String codeId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String codeId) {
        this.codeId = codeId;
    }

    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onNoAd(-1, "no ad for an empty code id");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public String getECPMLevel() {
        return XAdNativeResponse.PRICE;
    }

    public void biddingFail(String status, HashMap<String, Object> info) {
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onADExposed);
        handler.post(listener::onAdClose);
    }
}
