/* Stand-in for the Sigmob WindAd SDK (proprietary, not served): loads self-rendered ads. Plain, no network: a load
   answers on the main thread with one ad (an empty placement id with onAdError). */
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.sigmob.windad.WindAdError;
import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd {
    private final String placementId;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        placementId = request.getPlacementId();
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdError(new WindAdError(600100, "no ad for an empty placement id"), placementId);
                return;
            }
            listener.onAdLoad(Collections.singletonList(new WindNativeAdData(placementId)), placementId);
        });
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public void destroy() {
    }

    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);

        void onAdLoad(List<WindNativeAdData> ads, String placementId);
    }
}
