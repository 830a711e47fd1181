package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * Hears the downloads of a CSJ app ad for its loader.
 */
public class AppDownloadTracker implements TTAppDownloadListener {
    private final AdLoader adLoader;

    public AppDownloadTracker(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
