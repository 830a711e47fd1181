/* Stand-in for the Baidu Mobads SDK (proprietary, not served): the one self-rendered ad a load serves. Plain, no
   network: an image ad, or a video ad (style 37) when the manager was asked for video; it is exposed once, when its
   views are first registered in a container, and a tap on a click view is a click. */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    static final String PRICE = "100";
    private final String codeId;
    private final boolean video;
    private boolean exposed;

    XAdNativeResponse(String codeId, boolean video) {
        this.codeId = codeId;
        this.video = video;
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public String getECPMLevel() {
        return PRICE;
    }

    @Override
    public int getStyleType() {
        return video ? 37 : 28;
    }

    @Override
    public void biddingSuccess(String price) {
    }

    @Override
    public void biddingFail(String status, HashMap<String, Object> info) {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        if (container != null && !exposed) {
            exposed = true;
            new Handler(Looper.getMainLooper()).post(listener::onADExposed);
        } else if (container == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onADExposureFailed(1));
        }
    }

    @Override
    public void recordImpression(View view) {
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return "Baidu ad " + codeId;
    }

    @Override
    public String getDesc() {
        return video ? "A video ad of slot " + codeId : "An image ad of slot " + codeId;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return video ? "file:///android_asset/" + codeId + ".mp4" : "";
    }

    @Override
    public String getBrandName() {
        return "Baidu";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getDuration() {
        return video ? 15 : 0;
    }
}
