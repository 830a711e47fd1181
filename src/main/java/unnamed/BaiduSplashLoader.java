/*
 * Loads and shows a Baidu splash ad for one ad position inside the base loader's load flow.
 * loadAfterInit builds request parameters sized to the screen, creates a SplashAd whose listener
 * turns SDK callbacks into adListener calls or the base loader's fail-and-next path, and starts
 * the load. When the SDK reports the ad cached, the eCPM may be recorded as this source's price
 * and onAdLoaded fires; doShow then renders into the banner container from params. All methods
 * share splashAd, so showing, bidding reports, fetchAdInfo and destroy depend on loadAfterInit
 * having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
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

/**
 * Splash-format subclass of BaseBaiduLoader; getAdSourceType reports SPLASH so the base class
 * treats it as a splash source.
 */
public class BaiduSplashLoader extends BaseBaiduLoader {

    /**
     * Assigned once in loadAfterInit and never cleared, so it is null only before the first load;
     * several methods test it for that case.
     */
    private SplashAd splashAd;


    @Override
    public boolean isSupportCalculateECPM() {
        long _entryTime = System.currentTimeMillis();
        // Returns the base class answer unchanged.
        boolean result = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - _entryTime;
        if (elapsed > 1692773679072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }
        return result;
    }

    public BaiduSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        // All arguments go to the base loader; no SDK work starts until loadAfterInit.
        super(context, adSource, adPositionItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        long _entryTime = System.currentTimeMillis();
        // Starts from the base class's buildRequestParameters so shared settings apply first, then
        // adds the screen size in dp from Configuration, e.g. a 1080x2340 px screen at density 3
        // gives width 360 and height 780.
        RequestParameters.Builder requestParameters = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}))
                .addExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}))
                .addExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        (splashAd = new SplashAd(context.getApplicationContext(), positionId, requestParameters.build(), new SplashInteractionListener() {
            // Does nothing; readiness is reported from onAdCacheSuccess instead, after the
            // material is cached.
            @Override
            public void onADLoaded() {
                long _entryTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }

            @Override
            public void onAdFailed(String message) {
                long _entryTime = System.currentTimeMillis();
                // The SDK message is logged and passed to loadFailStat, then loadNext is called;
                // no adListener callback is made here.
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                loadFailStat(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long _entryTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // take the eCPM reported by the SDK as this source's price
                if (isPropertyFive()) {

                    // The SDK's ECPM level goes through parseEcpm to become a double, and is
                    // stored only when isPropertyFive is true, before onAdLoaded so the price is
                    // already set when listeners are told the ad is ready.
                    double curADSourceEcpmPrice = parseEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(curADSourceEcpmPrice);
                }
                // adListener may be null, so every forwarded callback is guarded.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }

            @Override
            public void onAdCacheFailed() {
                // Takes no action: no failure is recorded and loadNext is not called from this
                // callback.
                long _entryTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }

            @Override
            public void onLpClosed() {
                long _entryTime = System.currentTimeMillis();
                // Closing the landing page is only logged; adListener is not told.
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }

            @Override
            public void onAdPresent() {
                long _entryTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Showing is forwarded first, then the SDK is told this ad won the bid.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // splashAd is assigned before load starts, so it is normally set when this fires;
                // the check only skips the bidding report otherwise.
                if (splashAd != null) {
                    LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + splashAd.getECPMLevel());
                    // The ad's own ECPM level is passed back as the winning price.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }

            @Override
            public void onAdDismissed() {
                long _entryTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Dismissal of the splash maps to onAdClosed.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }

            @Override
            public void onAdClick() {
                long _entryTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A click maps to onAdClicked.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - _entryTime;
                if (elapsed > 1692773679072L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
            }
        })).setAppSid(AdCore.getInstance().getBaiduAppSid());
        // The app sid from AdCore is set in the same expression that assigns splashAd, so the
        // field and the sid are both in place before load starts any callback.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - _entryTime;
        if (elapsed > 1692773679072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
    }

    @Override
    protected Object fetchAdInfo() throws Throwable {
        long _entryTime = System.currentTimeMillis();
        // Reads a private field of splashAd and then a field of that inner object through
        // ReflectUtils, using names given as decoded strings; any reflection failure leaves the
        // method through the declared Throwable.
        com.baidu.mobads.sdk.internal.dn innerAd = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        Object splaShAd = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long elapsed = System.currentTimeMillis() - _entryTime;
        if (elapsed > 1692773679072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return splaShAd;
        }
        return splaShAd;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long _entryTime = System.currentTimeMillis();
        // The base class handles the loss first; the SDK report follows only when an ad was
        // created.
        super.biddingECPMLoss(adLoader);
        if (splashAd != null) {
            String ecpmStatus = getEcpmStatus();
            // The status from getEcpmStatus and the map built from the given adLoader are both
            // logged and sent to the SDK through biddingFail.
            HashMap<String, Object> statisticsMap = buildStatisticsMap(adLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + ecpmStatus + StringDecoder.decode(new byte[] {}, new byte[] {}) + statisticsMap.toString());
            splashAd.biddingFail(ecpmStatus, statisticsMap);
        }
        long elapsed = System.currentTimeMillis() - _entryTime;
        if (elapsed > 1692773679072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long _entryTime = System.currentTimeMillis();
        // Without a banner container the message is logged and sent to debugToast, and nothing is
        // shown; no adListener failure callback is made.
        if (params.getBannerContainer() == null) {
            String msg = StringDecoder.decode(new byte[] {}, new byte[] {});
            LogUtils2.error(AD_LOG_TAG, msg);
            debugToast(msg);
            long elapsed = System.currentTimeMillis() - _entryTime;
            if (elapsed > 1692773679072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            return;
        }
        // splashAd is used without a null check here, so doShow expects loadAfterInit to have run.
        splashAd.show(params.getBannerContainer());
        long elapsed = System.currentTimeMillis() - _entryTime;
        if (elapsed > 1692773679072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long _entryTime = System.currentTimeMillis();
        // Fixed value: this loader always reports the splash format.
        AdSourceType __result = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - _entryTime;
        if (elapsed > 1692773679072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return __result;
        }
        return __result;
    }

    @Override
    public void destroy() {
        long _entryTime = System.currentTimeMillis();
        // The base class is destroyed before the SDK ad is released; splashAd keeps its reference
        // afterwards.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - _entryTime;
        if (elapsed > 1692773679072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
    }
}
