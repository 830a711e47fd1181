/*
 * Loads and shows a splash ad through the KsAdSDK and passes the ad's lifecycle on to the
 * framework's IAdListener. loadAd hands fetchBidToken to the inherited checkSdkAndRun; the SDK
 * answers asynchronously, and a successful load stores the ad in splashAd and reports onAdLoaded.
 * A failed or empty load calls loadNext and records a failure statistic instead. doShow later asks
 * the stored ad for its view, puts it in the container from params and relays click, show, end,
 * skip and show-error events to the listener. getAdvertisersInformation reads the loaded ad's
 * template by reflection, so doShow and getAdvertisersInformation both rely on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

/**
 * 快手开屏
 */
public class KuaishouSplashAdWorker extends KuaishouRewardLoader {
    
    /**
     * Set only in onSplashScreenAdLoad with a non-null ad; until then doShow shows nothing and
     * getAdvertisersInformation throws a NullPointerException when it dereferences this field.
     */
    private KsSplashScreenAd splashAd;

    /**
     * All arguments go to the superclass; the callbacks below read adListener and params as
     * inherited fields, so either may be null and every use checks it.
     */
    public KuaishouSplashAdWorker(Context ctx, AdSource loadPool, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adzType) {
        super(ctx, loadPool, positionConfigItem, adListener, params,adzType);
    }

    @Override
    protected void loadAd() {
        long lStartTime = System.currentTimeMillis();
        // The request is passed as a callback to checkSdkAndRun rather than made directly; the
        // outcome arrives later through the SDK listener, so loadAd returns before any ad is
        // loaded.
        checkSdkAndRun(() -> fetchBidToken());
        long ltime = System.currentTimeMillis() - lStartTime;
        if (ltime > 1692773679096L) {
            System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM(){
        long lStartTime = System.currentTimeMillis();
        long ltime = System.currentTimeMillis() - lStartTime;
        if (ltime > 1692773679096L) {
            System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * Builds the request from the inherited buildScene and returns at once; exactly one of onError
     * or onSplashScreenAdLoad is expected to settle the load.
     */
    private void fetchBidToken(){
        long lStartTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                long lStartTime = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Moves on to the next source before recording the failure; the statistic joins
                // the SDK error code and its message into one string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long lStartTime = System.currentTimeMillis();
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                long lStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + splashScreenAd);
                // A null ad is handled like an error: the next source is tried and a failure is
                // recorded, and onAdLoaded is never sent.
                if (null == splashScreenAd){
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long ltime = System.currentTimeMillis() - lStartTime;
                    if (ltime > 1692773679096L) {
                        System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Stored before onAdLoaded fires, so a listener that shows the ad as soon as it is
                // notified finds splashAd already set.
                splashAd = splashScreenAd;
                // The SDK's media extra info is attached to the statistics for this ad.
                setStatisticsExtra(splashAd.getMediaExtraInfo());
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long ltime = System.currentTimeMillis() - lStartTime;
        if (ltime > 1692773679096L) {
            System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long lStartTime = System.currentTimeMillis();
        // Requires a loaded ad, params and a banner container; if any is missing nothing is
        // attached and no listener callback fires, so the caller gets no show or failure event.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            attachSplashView(activity, params.getBannerContainer());
        }
        long ltime = System.currentTimeMillis() - lStartTime;
        if (ltime > 1692773679096L) {
            System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void attachSplashView(Activity activity,ViewGroup container) {
        long lStartTime = System.currentTimeMillis();
        // The interaction listener turns SDK events into framework events; click, show start, show
        // error, show end and skip each reach adListener only when it is non-null.
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long lStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                long lStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The show failure is recorded with code and message before the listener is told,
                // matching the order used for load failures.
                showFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowEnd() {
                long lStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Both the natural end here and a skip in onSkippedAd are reported as
                    // onAdClosed, so the listener cannot tell the two apart.
                    adListener.onAdClosed();
                }
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long lStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long lStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long lStartTime = System.currentTimeMillis();
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long lStartTime = System.currentTimeMillis();
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long lStartTime = System.currentTimeMillis();
                long ltime = System.currentTimeMillis() - lStartTime;
                if (ltime > 1692773679096L) {
                    System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view leaves the container untouched and produces no callback.
        if(splashView != null) {
            container.addView(splashView);
        }

        long ltime = System.currentTimeMillis() - lStartTime;
        if (ltime > 1692773679096L) {
            System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long lStartTime = System.currentTimeMillis();
        // the ad template is held in a private field of the SDK's splash ad object
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private to the SDK's ad class, so access must be opened before field.get
        // can read it.
        field.setAccessible(true);
        AdTemplate mAdTemplate = (AdTemplate) field.get(splashAd);
        AdInfo info = null;
        // Only the first entry of adInfoList is used; with two entries the second is ignored.
        if (mAdTemplate != null){
            if (mAdTemplate.adInfoList.size() > 0) {
                info = mAdTemplate.adInfoList.get(0);
            }
        }
        long ltime = System.currentTimeMillis() - lStartTime;
        if (ltime > 1692773679096L) {
            System.out.println(ltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
