/*
 * Adapts a GDT NativeUnifiedADData to the app's native-ad base class. The title, description,
 * icon, image and video flag are read straight from the SDK object, and the stored source type
 * answers both the ad source and the ad channel queries. render, getLayoutId and getAdView supply
 * nothing of their own (an empty body, 0 and null), so other code must lay out the ad.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A GDT self-rendered ad as the render styles see it. The ad is bound to the GDT container the render wrapper puts
 * around the style's container; exposure and clicks come back from the SDK.
 */
public class NativeUnifiedAdView extends NativeAdBase<NativeUnifiedADData> {
    private final String sourceType;

    public NativeUnifiedAdView(NativeUnifiedADData data, VideoOption videoOption, String sceneAdId, String sourceType,
                               String positionId, IAdListener listener) {
        this(data, sceneAdId, sourceType, positionId, listener);
    }

    public NativeUnifiedAdView(NativeUnifiedADData data, String sceneAdId, String sourceType, String positionId,
                               IAdListener listener) {
        super(data, listener);
        this.sourceType = sourceType;
    }

    @Override
    protected void onBindClickViews(ViewGroup container, List<View> clickViews) {
        ViewGroup adContainer = container;
        // Walks up the parents, starting with the container itself, until it finds a
        // NativeAdContainer. A parent that is not a ViewGroup, or the top of the tree, ends the
        // walk with null.
        while (adContainer != null && !(adContainer instanceof NativeAdContainer)) {
            adContainer = adContainer.getParent() instanceof ViewGroup ? (ViewGroup) adContainer.getParent() : null;
        }
        // Without such an ancestor the ad is never bound, so no exposure or click is reported for
        // it.
        if (adContainer == null) {
            return;
        }
        // Only exposure and clicks are forwarded to the base-class callbacks; SDK errors and
        // status changes are ignored.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                onAdShow2();
            }

            @Override
            public void onADClicked() {
                onAdClick2();
            }

            @Override
            public void onADError(AdError error) {
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Binds with null layout params and passes the given views as the clickable ones.
        adData.bindAdToView(adContainer.getContext(), (NativeAdContainer) adContainer, null, clickViews);
    }

    @Override
    public void render() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in the base class's keywords field. A null image URL gives an
        // empty immutable list; otherwise the result is a one-element list that can be changed.
        if (keywords == null) {
            keywords = adData.getImgUrl() == null ? Collections.emptyList() : new ArrayList<>(Collections.singletonList(adData.getImgUrl()));
        }
        return keywords;
    }

    @Override
    public String getButtonText() {
        return adData.getButtonText();
    }

    @Override
    public boolean isVideo() {
        return adData.isVideoAd();
    }

    @Override
    public String getAdSource() {
        return sourceType;
    }

    @Override
    public String getAdChannel() {
        return sourceType;
    }

    @Override
    public View getAdView() {
        return null;
    }
}
