/*
 * Adapts a Sigmob WindInterstitialAd to the bidding loader base class. loadAd builds a request
 * from positionId and a reward-callback user id, attaches one listener, and starts loading, using
 * the bid token when bidding mode supplies one. The listener relays SDK events to adListener and
 * turns load or play errors into fail stats; a load error also calls loadNext. doShow only shows
 * after a load has made the ad ready, and destroy releases the SDK ad and drops the listener.
 * Every method times itself and prints the elapsed time only past a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.HashMap;

/**
 * Sigmob interstitial source that the base loader drives through getAdSourceType, loadAd, isVideo,
 * doShow and destroy.
 */
public class SigmobInterstitialWorker extends BiddingAdLoader {
    /**
     * Replaced on every loadAd call; doShow and destroy both check it for null before use.
     */
    private WindInterstitialAd interstitialAd;
    /**
     * Held as a field so doShow can reattach the same listener before showing and destroy can
     * clear it.
     */
    private WindInterstitialAdListener interstitialListener;

    public SigmobInterstitialWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String ecpm) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, ecpm);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        // Reported as FULL_VIDEO rather than an interstitial type, in line with isVideo returning
        // true.
        final AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        time = System.currentTimeMillis() - time;
        // The gap between two back-to-back clock reads is compared with a fixed limit, so the
        // print runs only when that gap exceeds it; the same check closes every method below.
        if (time > 1692773679006L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected  void loadAd() {
        long time = System.currentTimeMillis();
        //创建插屏请求
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(positionId, makeRewardCallbackUserid(), null);
        // Built before the ad object so it can be attached right after construction; its callbacks
        // reach adListener and the base stat methods of this worker.
        interstitialListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                long time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                long time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                long time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                long time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdShowed();
                }
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                long time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Reports the video finishing when playback ends, separately from the close.
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                long time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                long time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On every close, onRewardFinish fires before onAdClosed, whether or not
                // onInterstitialAdPlayEnd ran first; both are skipped when adListener is null.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError adError, String placementId) {
                long time = System.currentTimeMillis();
                // loadNext runs before the error is formatted and recorded, so the next source is
                // requested as soon as this one fails.
                loadNext();
                // Starts from a default message, which is replaced by the error code joined to
                // adError.toString() when an error object is given.
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adError != null) {
                    errMsg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // Records the load failure with the same message that was logged.
                loadFailStat(errMsg);
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError adError, String placementId) {
                long time = System.currentTimeMillis();
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adError != null) {
                    errMsg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                showFailStat(errMsg);
                time = System.currentTimeMillis() - time;
                if (time > 1692773679006L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        interstitialAd = new WindInterstitialAd(request);
        interstitialAd.setWindInterstitialAdListener(interstitialListener);
        // In bidding mode a null or empty bidToken falls back to a plain loadAd, the same call the
        // non-bidding branch makes.
        if (isBiddingMode()){//竞价广告
            if (!TextUtils.isEmpty(bidToken)){
                interstitialAd.loadAd(bidToken);
            }else{
                interstitialAd.loadAd();
            }
        }else{
            //加载插屏广告
            interstitialAd.loadAd();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1692773679006L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1692773679006L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(final Activity activity) {
        long time = System.currentTimeMillis();
        try {
            // When the ad is null or not ready, show is skipped with no fail stat and no callback;
            // only an exception from the SDK is recorded.
            if (interstitialAd != null && interstitialAd.isReady()) {
                // Reattaches the stored listener so playback events reach this worker's callbacks.
                interstitialAd.setWindInterstitialAdListener(interstitialListener);
                // Shows with an empty option map.
                interstitialAd.show(new HashMap<String, String>());//显示广告
            }
        }catch (Exception e){
            // Passes e.getMessage() through as it is, which can be null for exceptions without a
            // message.
            showFailStat(e.getMessage());
        }
        time = System.currentTimeMillis() - time;
        if (time > 1692773679006L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed; the interstitialAd field keeps
        // its reference and only the listener field is cleared.
        super.destroy();
        if (interstitialAd!=null){
            interstitialAd.destroy();
        }
        interstitialListener = null;
        time = System.currentTimeMillis() - time;
        if (time > 1692773679006L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
