// Stand-in of the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: plain, no network.
// A self-rendered ad's data, made from the slot (no images: nothing is fetched). Registered views report the ad
// shown when the container is attached, and clicked on a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TTNativeAd {
    /** getImageMode() of a video ad. */
    public static final int IMAGE_MODE_VIDEO = 5;
    private static final int IMAGE_MODE_LARGE = 3;
    final Context context;
    final AdSlot slot;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
        mediaExtraInfo.put("code_id", slot.getCodeId());
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public String getTitle() {
        return "AD " + slot.getCodeId();
    }

    public String getDescription() {
        return "Ad of code id " + slot.getCodeId();
    }

    public String getButtonText() {
        return "Open";
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE;
    }

    /** The video view of a video ad, else null. */
    public View getAdView() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (container.isAttachedToWindow()) {
            StandIn.post(() -> listener.onAdShow(this));
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(TTNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
    }

    public void destroy() {
    }
}
