/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): a splash ad. Plain, no network: fetchAdOnly()
   answers on the main thread (an empty position id with onNoAD); showAd() puts the ad in the container, presents
   it, ticks its countdown to the end and dismisses it. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends AbstractAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (!canServe()) {
                listener.onNoAD(new AdError(4011, "no ad for an empty position id"));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("GDT ad " + posId);
        container.addView(view);
        handler.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            for (long left = 5000; left >= 0; left -= 1000) {
                listener.onADTick(left);
            }
            listener.onADDismissed();
        });
    }
}
