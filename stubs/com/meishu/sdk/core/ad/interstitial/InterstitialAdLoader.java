/* Stand-in for the Meishu ad SDK (proprietary, not served): loads an interstitial. Plain, no network: a load answers
   on the main thread with a ready ad and its price in cents (an empty position id with onAdPlatformError and
   onAdError). */
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.meishu.sdk.core.domain.AdData;
import com.meishu.sdk.core.loader.AdPlatformError;

public class InterstitialAdLoader {
    private final String posId;
    private final InterstitialAdListener listener;
    private String ecpm;

    public InterstitialAdLoader(Activity activity, String posId, InterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError("no ad for an empty position id", 40001));
                listener.onAdError();
                return;
            }
            ecpm = "100";
            InterstitialAd ad = new InterstitialAd(listener, new AdData("meishu-" + posId));
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }

    public String eCPM() {
        return ecpm;
    }

    public void destroy() {
        ecpm = null;
    }
}
