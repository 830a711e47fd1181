/* Stand-in for the Sigmob WindAd SDK (proprietary, not served): a reward video. Plain, no network: a load answers on
   the main thread (an empty placement id with onRewardAdLoadError); a show plays the video to its end, rewards it
   (the request's user is for the network's server-side check) and closes. */
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.sigmob.windad.WindAdError;
import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardAdLoadError(new WindAdError(600100, "no ad for an empty placement id"), placementId);
                return;
            }
            ready = true;
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
        });
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        ready = false;
        String placementId = request.getPlacementId();
        handler.post(() -> {
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        });
    }

    public void destroy() {
        ready = false;
    }
}
