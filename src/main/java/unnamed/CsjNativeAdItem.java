/*
 * Adapts a TTNativeAd to the NativeAdBase shape that the native renderers use. Most getters
 * forward straight to the wrapped adData, while source and channel come from the AdLoader passed
 * at construction. Click and show tracking start only once onBindClickViews registers the
 * container with the SDK, whose callbacks go to the base class's onAdClick2 and onAdShow2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

/**
 * The data of a CSJ self-rendered ad (feed, native or draw feed) for the native renderers.
 */
public class CsjNativeAdItem extends NativeAdBase<TTNativeAd> {
    /**
     * Loader that produced this ad; it is read only to report its source type.
     */
    private final AdLoader adLoader;

    public CsjNativeAdItem(TTNativeAd ad, IAdListener adListener, AdLoader adLoader) {
        super(ad, adListener);
        this.adLoader = adLoader;
    }

    @Override
    protected void onBindClickViews(ViewGroup container, List<View> clickViews) {
        // Registration is skipped when either the ad or the container is null, so no click or show
        // callback fires for this item in that case.
        if (adData != null && container != null) {
            adData.registerViewForInteraction(container, clickViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    onAdClick2();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    onAdShow2();
                }
            });
        }
    }

    @Override
    public void render() {
    }

    @Override
    public int getLayoutId() {
        // 0 is returned as the layout id, so this item supplies no layout resource of its own.
        return 0;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDescription();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        return adData.getImageUrls();
    }

    @Override
    public String getButtonText() {
        return adData.getButtonText();
    }

    @Override
    public boolean isVideo() {
        // True only when the SDK's image mode equals IMAGE_MODE_VIDEO; every other mode counts as
        // an image ad.
        return adData.getImageMode() == TTNativeAd.IMAGE_MODE_VIDEO;
    }

    @Override
    public String getAdSource() {
        // Null when the loader has no source.
        return adLoader.getSource() != null ? adLoader.getSource().getSourceType() : null;
    }

    @Override
    public String getAdChannel() {
        // The channel is the same string as the source.
        return getAdSource();
    }

    @Override
    public View getAdView() {
        return adData.getAdView();
    }
}
