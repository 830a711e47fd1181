// Stand-in of the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: plain, no network.
// A rendered splash: shown in a container it reports shown, a click on it clicked, and its close mark (skip)
// closes it with close type 1, offering the small "click-eye" window first when a listener for it is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CSJSplashAd {
    public static final int CLOSE_TYPE_SKIP = 1;
    private final Context context;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final View splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    CSJSplashAd(Context context, AdSlot slot) {
        this.context = context;
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("code_id", slot.getCodeId());
        splashView = StandIn.adView(context, "AD " + slot.getCodeId(), () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        }, this::skip);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    private void skip() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
        if (listener != null) {
            listener.onSplashAdClose(this, CLOSE_TYPE_SKIP);
        }
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** 2: opens a page; the stand-in has no app downloads (type 4). */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        listener = splashAdListener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        StandIn.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Shows the small window that stays after the splash; clicking it or its close mark is reported. */
    public void showSplashClickEyeView(ViewGroup container) {
        SplashClickEyeListener l = clickEyeListener;
        View[] eye = new View[1];
        eye[0] = StandIn.adView(context, "AD", () -> {
        }, () -> {
            if (l != null) {
                l.onSplashClickEyeClick();
            }
        }, () -> {
            StandIn.removeFromParent(eye[0]);
            if (l != null) {
                l.onSplashClickEyeClose();
            }
        });
        container.addView(eye[0], new ViewGroup.LayoutParams(-2, -2));
    }
}
