/* Stand-in for the Baidu Mobads SDK (proprietary, not served): a splash ad. Plain, no network: a load answers on the
   main thread (an empty code id with onAdFailed); a show puts the ad in the container, presents it and dismisses it
   when its time is up. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.HashMap;

public class SplashAd {
    private final Context context;
    private final String codeId;
    private final SplashInteractionListener listener;
    private TextView view;

    public SplashAd(Context context, String codeId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onAdFailed("no ad for an empty code id");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public String getECPMLevel() {
        return XAdNativeResponse.PRICE;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String status, HashMap<String, Object> info) {
    }

    public void show(ViewGroup container) {
        view = new TextView(context);
        view.setText("Baidu ad " + codeId);
        container.addView(view);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAdPresent);
        handler.post(listener::onAdDismissed);
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
