/* Stand-in for the Baidu Mobads SDK (proprietary, not served): a full-screen video ad. Plain, no network: a load
   answers on the main thread (an empty code id with onAdFailed); a show plays the video to its end and closes. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.util.HashMap;

public class FullScreenVideoAd {
    private final String codeId;
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String codeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onAdFailed("no ad for an empty code id");
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAdShow);
        handler.post(listener::playCompletion);
        handler.post(() -> listener.onAdClose(1f));
    }

    public String getECPMLevel() {
        return XAdNativeResponse.PRICE;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String status, HashMap<String, Object> info) {
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);
    }
}
