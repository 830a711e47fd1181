/*
 * Loads a GDT unified interstitial ad in full-screen mode for the mediation layer, relays the
 * SDK's callbacks to the framework's IAdListener, and reports bidding wins and losses back to the
 * SDK. loadAd builds one listener object and stores a new UnifiedInterstitialAD in the
 * interstitialAd field, then asks the SDK to load. The result arrives later through that listener:
 * onADReceive records price and request id, sets loadSucceed and signals onAdLoaded, while onNoAD
 * hands off to the next source. doShow, notifyBiddingWin, onBiddingResult, destroy and
 * extractAdInfo all act on that same field, so each does its work only after loadAd has created
 * the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialAd extends GdtRewardVideoLoader {

    /**
     * SDK ad object created by loadAd and null until then; doShow, notifyBiddingWin,
     * onBiddingResult and destroy skip their SDK call while it is null, but extractAdInfo does not
     * check it.
     */
    private UnifiedInterstitialAD interstitialAd;


    /**
     * Passes every argument to the parent loader unchanged; this class adds no state beyond
     * interstitialAd, which stays null until loadAd runs.
     */
    public GdtInterstitialAd(Context context, AdSource adAdapterConfig, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams loadParam, String adContainerKey) {
        super(context, adAdapterConfig, adPositionItem, adListener, loadParam, adContainerKey);
    }

    /**
     * Needs a non-null activity because both SDK constructors below take it; the outcome is
     * reported asynchronously through the listener, not by a return value.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // Without an activity the load is abandoned at once: loadNext moves on to the next source,
        // loadFailStat records the failure reason, and in debug mode a Toast also shows the reason
        // with sceneAdId prefixed.
        if(activity == null){
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(AD_LOG_TAG,errMsg);
            this.loadNext();
            loadFailStat(errMsg);
            if(AdCore.getInstance().isDebug()){
                String errMsg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " +errMsg;
                Toast.makeText(context,errMsg1,Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Maps SDK events to framework callbacks: onNoAD takes the failure path, onADReceive
        // reports a load, onADExposure reports a show, onADClicked a click, and onADClosed a
        // close; the remaining events only log or do nothing.
        UnifiedInterstitialADListener fullScreenVideoADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // A tracking request is sent before the failure is passed on, so it goes out even
                // though no ad was received.
                sendTrackingRequest("",0, 3);
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Same failure order as the missing-activity case: advance to the next source
                // first, then record a reason built from the SDK error code followed by its
                // message.
                GdtInterstitialAd.this.loadNext();
                GdtInterstitialAd.this.loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and request id are copied from the SDK ad before onAdLoaded fires, so
                // whatever the framework does on load already sees this source's eCPM and level.
                applyBiddingPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                // Marked as succeeded before the listener is told, so a listener that checks
                // loadSucceed inside onAdLoaded finds it true.
                loadSucceed = true;
                if (GdtInterstitialAd.this.adListener != null) {
                    GdtInterstitialAd.this.adListener.onAdLoaded();
                }
                // The media listener is attached only once an ad has been received; of its events
                // only onVideoComplete reaches the framework, the rest are logged.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long startTime = System.currentTimeMillis();
                        // Logs the duration value exactly as the SDK supplies it, with no unit
                        // conversion.
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is reported as onVideoFinish; a null listener just
                        // skips it.
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long startTime = System.currentTimeMillis();
                        // A null error still produces a log line, holding only the prefix with an
                        // empty suffix, so this callback never dereferences a null error.
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678812L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is the point at which the framework is told the ad was shown, not when
                // the SDK opens the ad.
                if(adListener != null){
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
               if(adListener != null){
                   adListener.onAdClicked();
               }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On close the listener gets onRewardFinish and then onAdClosed, in that order, so an
            // interstitial close is also reported as a finished reward.
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
               LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) );
               if(adListener != null){
                   adListener.onRewardFinish();
                   adListener.onAdClosed();
               }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678812L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A null or empty bidToken selects the plain constructor; any other token uses the bidding
        // constructor, passing null as its fourth argument and the token as its fifth.
        if(TextUtils.isEmpty(bidToken)){
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, fullScreenVideoADListener);
        }else{
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, fullScreenVideoADListener, null, bidToken);
        }
        // Starts the asynchronous full-screen load; interstitialAd is already assigned before this
        // call, which the onADReceive handler relies on when it reads price and extra info from
        // it.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so the framework may use this source's eCPM from applyBiddingPrice in its
     * comparison.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports the stored biddingPrice to the SDK as the winning price; if no ad was created yet
     * the call is silently skipped.
     */
    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        if(interstitialAd != null) {
            interstitialAd.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows with the activity given here rather than the one used to load, and does nothing if the
     * ad was never created.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if(interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called with the winning network's id and price; when an ad exists it logs source type,
     * positionId, winner and price at debug level, then passes the price, the constant 1 and the
     * winner id to the SDK loss notification.
     */
    @Override
    protected void onBiddingResult(String winnerAdnId, int winPrice) {
        long startTime = System.currentTimeMillis();
        if(interstitialAd != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            interstitialAd.sendLossNotification(winPrice, 1, winnerAdnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so this interstitial is treated as video content by the parent loader.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Parent cleanup runs first, then the SDK ad is destroyed; the field is not cleared, so it
     * still refers to the destroyed ad afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw ad JSON from extractAdInfo unchanged; any reflection failure propagates to
     * the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = extractAdInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    // Walks the SDK's private fields by reflection down to the raw ad JSON.
    protected JSONObject extractAdInfo() throws Throwable{
        long startTime = System.currentTimeMillis();
        // The walk starts two superclasses above the ad's runtime class and reads one named field
        // per step; if interstitialAd or any intermediate value is null, the next getClass call
        // throws NullPointerException, so this must run only after a successful load.
        Object adLoader = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeADDelegate =  ReflectUtil.getFieldValue(adLoader, adLoader.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerDelegate = ReflectUtil.getFieldValue(nativeADDelegate, nativeADDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adItem = ReflectUtil.getFieldValue(innerDelegate, innerDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the ad item's class and cast to
        // JSONObject, so a value of another type throws ClassCastException instead of returning.
        JSONObject adContent = (JSONObject) ReflectUtil.getFieldValue(adItem, adItem.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContent;
    }
}
