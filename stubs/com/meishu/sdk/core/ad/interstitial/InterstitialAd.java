/* Stand-in for the Meishu ad SDK (proprietary, not served): a loaded interstitial. Plain: a show exposes the ad, which
   the user closes. */
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.meishu.sdk.core.domain.AdData;
import com.meishu.sdk.core.loader.InteractionListener;

public class InterstitialAd {
    private final InterstitialAdListener listener;
    private final AdData data;
    private InteractionListener interactionListener;

    InterstitialAd(InterstitialAdListener listener, AdData data) {
        this.listener = listener;
        this.data = data;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public AdData getData() {
        return data;
    }

    public void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdExposure();
            listener.onAdClosed();
        });
    }
}
