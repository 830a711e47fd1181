/* Stand-in for the Sigmob WindAd SDK (proprietary, not served): a self-rendered (image) ad. Plain, no network: it is
   exposed when bound to a container, a tap on a click view is a click; it has no video to play. */
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.List;

public class WindNativeAdData {
    private final String placementId;

    WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked());
            }
        }
        new Handler(Looper.getMainLooper()).post(listener::onAdExposed);
    }

    public void bindImageViews(List<ImageView> imageViews, int placeholder) {
    }

    public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
    }

    public int getAdPatternType() {
        return 2;
    }

    public String getTitle() {
        return "Sigmob ad " + placementId;
    }

    public String getDesc() {
        return "A self-rendered ad of placement " + placementId;
    }

    public String getIconUrl() {
        return "";
    }

    public String getCTAText() {
        return "Open";
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public void destroy() {
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(com.sigmob.windad.WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
