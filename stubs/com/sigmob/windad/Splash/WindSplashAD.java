/* Stand-in for the Sigmob WindAd SDK (proprietary, not served): a splash ad. Plain, no network: a load answers on the
   main thread (an empty placement id with onSplashAdLoadFail); a show puts the ad in the container, shows it and
   closes it when its time is up. */
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final String placementId;
    private final WindSplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private TextView view;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        placementId = request.getPlacementId();
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onSplashAdLoadFail(new WindAdError(600100, "no ad for an empty placement id"), placementId);
                return;
            }
            ready = true;
            listener.onSplashAdLoadSuccess(placementId);
        });
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        ready = false;
        view = new TextView(container.getContext());
        view.setText("Sigmob ad " + placementId);
        container.addView(view);
        handler.post(() -> {
            listener.onSplashAdShow(placementId);
            listener.onSplashAdClose(placementId);
        });
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
