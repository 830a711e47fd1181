// Stand-in of the Kuaishou ad SDK (com.kwad.sdk), not the real SDK: plain, no network.
// A full-screen video feed ad: its view reports shown and the video's start when attached, and a click clicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public View getDrawView(Context context) {
        return StandIn.adView(context, "AD " + scene.getPosId(), () -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayEnd();
            }
        });
    }
}
