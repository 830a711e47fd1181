/*
 * Adapts the Sigmob splash ad SDK to the bidding loader base class. loadAd builds a request from
 * the position id and a user id, registers a listener that forwards SDK events to adListener, then
 * starts a load with or without the bid token. doShow renders into the worker params' banner
 * container only once the SDK reports the ad ready. destroy releases the SDK object and clears the
 * field. loadAd must run before doShow, since splashAd is only created there.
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
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

public class SigmobSplashAdapter extends BiddingAdLoader{

    /**
     * A new instance is created on every loadAd call; it is null before the first load and after
     * destroy.
     */
    private WindSplashAD splashAd;

    public SigmobSplashAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sid) {
        super(ctx, adSource, positionConfigItem, listener, adWorkerParams, sid);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected void loadAd() {
        WindSplashAdRequest request = new WindSplashAdRequest(positionId, makeRewardCallbackUserid(), null);
        request.setDisableAutoHideAd(false);
        // bestWaiting is divided by 1000 and cast to int, so 3500 gives a fetch delay of 3.
        request.setFetchDelay((int) (bestWaiting/1000));

        splashAd = new WindSplashAD(request, new WindSplashADListener() {
            @Override
            public void onSplashAdShow(String s) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String s) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                // err keeps this default when the SDK passes a null error; otherwise it joins the
                // error code and the error's text.
                String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    err = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                // loadNext runs before the failure stat is recorded, passing the position on to
                // the next source.
                loadNext();
                loadFailStat(err);
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String s) {
                String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    err = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                // A show error is recorded as a stat and reported through onAdShowFailed, but
                // unlike a load failure it does not call loadNext.
                showFailStat(err);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onSplashAdClick(String s) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdClose(String s) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // On close, onRewardFinish is always sent before onAdClosed, so listeners see
                    // both events in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            // Skip events are ignored, so adListener hears nothing from this callback.
            @Override
            public void onSplashAdSkip(String s) {

            }
        });
        // In bidding mode the ad is loaded with the bid payload
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            splashAd.loadAd(bidToken);
        } else {
            // This plain load also runs in bidding mode when bidToken is null or empty.
            splashAd.loadAd();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The local copy lets the null and ready checks see one reference; if the ad is missing or
        // not ready, nothing is shown and no failure callback fires.
        WindSplashAD splashAd = this.splashAd;
        if (splashAd != null && splashAd.isReady()) {
            this.splashAd.show(params.getBannerContainer());
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, and the field is then nulled so a later doShow does
        // nothing.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
    }
}
