/* Stand-in for the Baidu Mobads SDK (proprietary, not served): a reward video ad. Plain, no network: a load answers
   on the main thread (an empty code id with onAdFailed); a show plays the video to its end, verifies the reward (the
   video was watched to its end; the user set by setUserId is for the network's server-side check) and closes. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.util.HashMap;

public class RewardVideoAd {
    private final String codeId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String codeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setRequestParameters(RequestParameters parameters) {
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
        handler.post(() -> listener.onRewardVerify(true));
        handler.post(() -> listener.onAdClose(1f));
    }

    public String getECPMLevel() {
        return XAdNativeResponse.PRICE;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String status, HashMap<String, Object> info) {
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdFailed(String message);

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void onRewardVerify(boolean verified);
    }
}
