/* Stand-in for the Meishu ad SDK (proprietary, not served): the callbacks of an interstitial. */
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdError();

    void onAdRenderFail(String message, int code);

    void onAdReady(InterstitialAd ad);

    void onAdPlatformError(AdPlatformError error);

    void onAdClosed();

    void onAdExposure();
}
