// Stand-in of the Kuaishou ad SDK (com.kwad.sdk), not the real SDK: plain, no network.
// A template feed ad: its view reports shown when attached, a click on it clicked, and its close mark disliked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsAd {
    private AdInteractionListener listener;
    private boolean videoSoundEnable = true;

    KsFeedAd(KsScene scene) {
        super(scene);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public View getFeedView(Context context) {
        View[] view = new View[1];
        view[0] = StandIn.adView(context, "AD " + scene.getPosId(), () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            StandIn.removeFromParent(view[0]);
            if (listener != null) {
                listener.onDislikeClicked();
            }
        });
        return view[0];
    }
}
