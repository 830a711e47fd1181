/*
 * Loads one Kuaishou interstitial ad through KsAdSDK and passes its events on to the shared
 * adListener. loadAd hands fetchBidToken to checkSdkAndRun. The load callback then takes one of
 * two paths: it falls back through loadNext and loadFailStat, or it keeps the first returned ad in
 * interstitialAd, builds interactionListener and reports onAdLoaded. doShow and
 * getAdvertisersInformation both depend on that earlier successful load. doShow attaches the
 * listener again and applies mutedConfig before showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Uses adListener, mutedConfig, loadNext, loadFailStat, buildScene and setStatisticsExtra without
 * declaring them, so it relies on KuaishouRewardLoader for that shared state and flow.
 */
public class KsInterstitialSource extends KuaishouRewardLoader{
    /**
     * Created only inside a successful load callback and stays null until then; doShow attaches it
     * again on every show.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * Holds the first ad from the most recent successful load and is null before one;
     * getAdvertisersInformation calls getClass on it, so it must be set first.
     */
    private KsInterstitialAd interstitialAd;

    public KsInterstitialSource(Context context, AdSource baseAdSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener listener, AdWorkerParams adWorkerParams, String moduleName) {
        super(context, baseAdSource, adPosItem, listener, adWorkerParams, moduleName);
    }

    @Override
    protected void loadAd() {
        // fetchBidToken is wrapped in a lambda and passed to checkSdkAndRun instead of being
        // called directly.
        checkSdkAndRun(()->{
            fetchBidToken();
        });
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the ad template from a private field of the SDK's ad object
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate template = (AdTemplate) field.get(interstitialAd);
        // Only the first adInfoList entry is returned; a null template or an empty list yields
        // null.
        return template != null && template.adInfoList.size() > 0 ?  template.adInfoList.get(0) : null;
    }

    private void fetchBidToken() {
        // The request is built from buildScene(), and every outcome arrives asynchronously through
        // this listener.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // loadNext moves on to the next source first; the failure stat then records the
                // code and message joined by a separator.
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onRequestResult(int i) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list is handled like an SDK error: fall back, then record a
                // failure stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept and any further ads in the list are ignored.
                interstitialAd = list.get(0);
                setStatisticsExtra(interstitialAd.getMediaExtraInfo());

                // Only click, show, page dismiss and skip are forwarded to adListener; the other
                // callbacks only log.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdShowed();
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // Closure is reported to adListener from onPageDismiss, while onAdClosed only
                    // logs.
                    @Override
                    public void onPageDismiss() {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdClosed();
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i +StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                interstitialAd.setAdInteractionListener(interactionListener);
                // onAdLoaded fires after the listener is attached, so a show started from that
                // callback already has its events wired.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }


    @Override
    protected void doShow(Activity activity) {
        // Does nothing, and reports nothing, when no ad has loaded or the activity is null.
        if (interstitialAd != null && activity != null) {
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig config = builder.build();
            interstitialAd.setAdInteractionListener(interactionListener);
            // 0 keeps the default sound setting, 1 mutes the video
            if (mutedConfig != 0) {
                if (mutedConfig == 1) {
                    config.setVideoSoundEnable(false);
                } else {
                    // Any mutedConfig value other than 0 or 1 turns sound on explicitly.
                    config.setVideoSoundEnable(true);
                }
            }
            // Apart from the sound setting, the config keeps the builder's defaults.
            interstitialAd.showInterstitialAd(activity, config);
        }
    }


}
