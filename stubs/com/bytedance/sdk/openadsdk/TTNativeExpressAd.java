// Stand-in of the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: plain, no network.
// A template-rendered ad (banner, interstitial, draw, native express). render() reports the view with the slot's
// size; the view reports shown when attached and clicked on a click; its close mark removes it and answers through
// the dislike callback, or onAdDismiss for an interstitial.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TTNativeExpressAd {
    /** The interaction type passed to the callbacks: the ad opens a page. */
    public static final int INTERACTION_BROWSER = 2;
    private final AdSlot slot;
    private final boolean interaction;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final View expressView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean canInterruptVideoPlay;

    TTNativeExpressAd(Context context, AdSlot slot, boolean interaction) {
        this.slot = slot;
        this.interaction = interaction;
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("code_id", slot.getCodeId());
        expressView = StandIn.adView(context, "AD " + slot.getCodeId(), () -> {
            if (listener != null) {
                listener.onAdShow(getExpressAdView(), INTERACTION_BROWSER);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(getExpressAdView(), INTERACTION_BROWSER);
            }
        }, this::close);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    /**
     * No dislike dialog is shown here: onShow and a fixed pick (0, "close", enforced) follow at
     * once, where the SDK waits for the user's choice.
     */
    private void close() {
        StandIn.removeFromParent(expressView);
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "close", true);
        }
        if (interaction && listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void setExpressInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    /**
     * Rendering never fails here and reports the slot's accepted size; the SDK renders the
     * template and can call onRenderFail.
     */
    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l != null) {
            StandIn.post(() -> l.onRenderSuccess(expressView, slot.getExpressViewAcceptedWidth(),
                    slot.getExpressViewAcceptedHeight()));
        }
    }

    public View getExpressAdView() {
        return expressView;
    }

    /**
     * The view is added over the activity's content view here, not shown in the SDK's own dialog.
     */
    public void showInteractionExpressAd(Activity activity) {
        StandIn.removeFromParent(expressView);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(expressView, new ViewGroup.LayoutParams(-1, -1));
    }

    public void destroy() {
        StandIn.removeFromParent(expressView);
        listener = null;
        dislikeCallback = null;
    }
}
