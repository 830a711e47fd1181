/*
 * Loads one draw ad through the SDK's load manager and later places its view in the banner
 * container from the worker params. Control runs from loadAd through checkSdkAndRun into
 * fetchBidToken, whose asynchronous callback either moves on with loadNext and a failure stat or
 * keeps the first ad and reports onAdLoaded. The fields drawAd and interactionListener are written
 * only by that callback and read by doShow and getAdvertisersInformation, so both of those depend
 * on a successful load having finished first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWorker extends KuaishouRewardLoader{

    /**
     * Null until onDrawAdLoad receives a usable ad; doShow checks for null, but
     * getAdvertisersInformation dereferences it directly.
     */
    private KsDrawAd drawAd;
    /**
     * Kept so that doShow can attach the same listener again just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;


    public KsDrawAdWorker(Context context, AdSource loadOrder, PositionConfigBean.PositionConfigItem mAdPositionConfigItem, IAdListener adListener, AdWorkerParams params, String parentAdWorkerType) {
        super(context, loadOrder, mAdPositionConfigItem, adListener, params, parentAdWorkerType);
    }

    @Override
    protected void loadAd() {
            checkSdkAndRun(() -> {
                fetchBidToken();
            });
    }

    private void fetchBidToken() {
        // The request uses the scene from buildScene(), and its result arrives later through one
        // of the two callbacks below.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // A load error hands control to the next source first, then records a failure stat
                // made of the error code and message joined by a decoded separator.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> ksDrawAds) {
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all take the else branch,
                // which is handled like a load error; when several ads come back, only the first
                // is used.
                if (ksDrawAds != null && ksDrawAds.size() > 0 && ksDrawAds.get(0) != null) {
                    drawAd = ksDrawAds.get(0);
                    setStatisticsExtra(drawAd.getMediaExtraInfo());
                    // Only clicks and shows are forwarded to adListener; the playback callbacks
                    // just write to the log.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onVideoPlayStart() {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayError() {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    };
                    drawAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded fires only after drawAd and its listener are stored, so a caller
                    // that shows the ad in response finds them ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always reports that eCPM can be calculated for this worker.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // If any condition fails, the show is skipped without notice; the parent check stops a
        // view that is already attached from being added again, which Android would reject with an
        // IllegalStateException.
        if(drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null &&
            params != null && params.getBannerContainer() != null) {
            drawAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the SDK's private ad template by reflection and takes its first ad info
        Field declaredField = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible, reading the private field would throw IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        AdInfo adInfo = null;
        // A null template or an empty ad info list makes the method return null.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }
}
