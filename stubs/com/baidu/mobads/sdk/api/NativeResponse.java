/* Stand-in for the Baidu Mobads SDK (proprietary, not served): a self-rendered ad as the app sees it. */
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getECPMLevel();

    int getStyleType();

    void biddingSuccess(String price);

    void biddingFail(String status, HashMap<String, Object> info);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void recordImpression(View view);

    String getBaiduLogoUrl();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    String getVideoUrl();

    String getBrandName();

    List<String> getMultiPicUrls();

    int getAdActionType();

    int getDuration();

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
