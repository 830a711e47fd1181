/*
 * Loads and shows a Baidu express interstitial ad for one ad position, and relays the SDK's
 * callbacks to the ad framework. loadAfterInit creates the SDK ad object, registers a listener,
 * attaches request parameters and starts the load. Listener callbacks report clicks, closes and
 * exposures to adListener, and send load failures through loadFailStat and loadNext. The
 * interstitialAd field is shared state: loadAfterInit sets it, and doShow, fetchAdInfo,
 * biddingECPMLoss and the listener read it later. Those methods therefore only act on an ad after
 * a load has been started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BaseBaiduLoader {
    /**
     * SDK ad object for the current load. It stays null until loadAfterInit runs and is replaced
     * on every new load.
     */
    private ExpressInterstitialAd interstitialAd;
    /**
     * Returns the base loader's answer unchanged; this subclass adds no condition of its own.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();;
        boolean supportCalculateEcpm = super.isSupportCalculateECPM(); 
        long elapsed = (System.currentTimeMillis()) - startTime;
        if (elapsed > 1692773679073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        
        return supportCalculateEcpm;
    }

    /**
     * Passes every argument straight to BaseBaiduLoader, which holds the listener, position and
     * source used by the other methods here.
     */
    public BaiduInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adType);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();;
        // Uses application and positionId inherited from the base loader. A new instance is made
        // on each call, so callbacks from an earlier load keep pointing at the listener created
        // for that load.
        interstitialAd = new ExpressInterstitialAd(application,positionId);
        // The app sid comes from the AdCore singleton and must be set before load() is called
        // below.
        interstitialAd.setAppSid(AdCore.getInstance().getBaiduAppSid());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            // Only logs. The framework's loaded signal is sent from onVideoDownloadSuccess, not
            // from the cache or load callbacks.
            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            // Only logs; adListener.onAdLoaded is not called here.
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            // Records the failure with the SDK's code and message, then calls loadNext; adListener
            // is not notified from this path.
            @Override
            public void onAdFailed(int errCode, String message) {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(errCode, message);
                loadNext();

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            // A no-fill is handled the same way as onAdFailed: loadFailStat with the SDK values,
            // then loadNext.
            @Override
            public void onNoAd(int errCode, String message) {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(errCode, message);
                loadNext();

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            // Reports a show failure with the fixed code -100, the same code doShow uses when the
            // ad is not ready.
            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();;
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            // The only callback that tells adListener the ad has loaded. When isPropertyFive()
            // holds, the price is set first so it is in place before onAdLoaded fires.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();;
                if (isPropertyFive()) {
                    // The SDK's eCPM level is converted by parseEcpm and stored as the current
                    // source's price.
                    double price = parseEcpm(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // With no listener, a successful load is neither logged nor reported.
                if (adListener != null) {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();;
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = (System.currentTimeMillis()) - startTime;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
            }
        });
        // Request parameters come from the base class builder and must be attached before load()
        // so the request uses them.
        RequestParameters mRequestParameters = buildRequestParameters().build();
        interstitialAd.setRequestParameters(mRequestParameters);
        interstitialAd.load();

        long elapsed = (System.currentTimeMillis()) - startTime;
        if (elapsed > 1692773679073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Reads interstitialAd, so it is only meaningful after loadAfterInit has created the ad. Any
     * reflection failure propagates as the declared Throwable to the caller.
     */
    @Override
    protected Object fetchAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();;
        // reads a nested private field of the SDK ad object by reflection
        Object adInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get(); 
        long elapsed = (System.currentTimeMillis()) - startTime;
        if (elapsed > 1692773679073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        
        return adInfo;
    }

    /**
     * The base class handles the loss first. The SDK is then told which bid won, using the eCPM
     * status and a statistics map built from the winning loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader domainWinner) {
        long startTime = System.currentTimeMillis();;
        super.biddingECPMLoss(domainWinner);
        // When no load has created an ad yet, only the base handling runs and nothing is sent to
        // the SDK.
        if (interstitialAd != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap stringStringHashMap = buildStatisticsMap(domainWinner);
            // Logs the source type, position id, eCPM status and statistics map before they are
            // passed to biddingFail.
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringStringHashMap.toString());

            interstitialAd.biddingFail(ecpmStatus,stringStringHashMap);
        }

        long elapsed = (System.currentTimeMillis()) - startTime;
        if (elapsed > 1692773679073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Shows only when an ad exists and the SDK reports it ready. Otherwise the framework gets a
     * show failure with code -100 instead of a silent no-op.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();;
        if(interstitialAd!=null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        }else{
            notifyShowFailed(-100,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = (System.currentTimeMillis()) - startTime;
        if (elapsed > 1692773679073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Always reports INTERACTION, the framework's source type for this interstitial adapter.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();;
        AdSourceType adSourceType = AdSourceType.INTERACTION; 
        long elapsed = (System.currentTimeMillis()) - startTime;
        if (elapsed > 1692773679073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        
        return adSourceType;
    }
}
