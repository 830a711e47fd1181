/*
 * Interstitial ad loader over the Meishu SDK. loadAfterInit checks for an Activity, then creates
 * an InterstitialAdLoader whose callback maps SDK events onto the shared adListener.
 * onAdPlatformError stores the error code and message so that a later onAdError can report them
 * through loadFailStat after moving on with loadNext. onAdReady keeps the ad, wires click
 * forwarding, converts the SDK eCPM into a price and signals loaded; doShow later shows the kept
 * ad or reports a show failure, and destroy releases the SDK loader after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class MeishuInterstitialAdLoader extends ActivityAdLoader {
    private InterstitialAdLoader loader;
    /**
     * Set only in onAdReady; null means nothing is ready to show.
     */
    private InterstitialAd interstitialAd;

    public MeishuInterstitialAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adpterStatus) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, adpterStatus);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != loader) {
            loader.destroy();
        }

    }

    @Override
    public void loadAfterInit() {
        if (!ensureActivity()) {
            return;
        }
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
            }

            @Override
            public void onAdError() {
                // errorCode holds the last value stored by onAdPlatformError, or -100 if none
                // arrived.
                loadNext();
                int code = errorCode;
                loadFailStat(code, String.format("", code, errorMessage));
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                // The SDK passes the message first and the code second, so the order is swapped
                // for notifyShowFailed.
                notifyShowFailed(i, s);
            }

            @Override
            public void onAdReady(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                    }
                });
                // An empty eCPM string becomes "0". For example, "250" gives 250.0 and is stored
                // as 2.5 after division by 100, while 0 leaves the price unset.
                Double price = Double.valueOf(TextUtils.isEmpty(loader.eCPM()) ? "0" : loader.eCPM());
                if (price > 0) {
                    setCurADSourceEcpmPrice(price / 100.0);
                }
                if (interstitialAd.getData() != null) {
                    // Failures reading the advertiser id are swallowed so that the loaded callback
                    // still fires.
                    try {
                        mStatisticsAdBean.setAderIds(interstitialAd.getData().getAderId());
                    } catch (Throwable e) {

                    }
                }
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdClosed() {
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdExposure() {
                if (null != adListener) {
                    adListener.onAdShowed();
                }
            }
        };
        // The loader is kept in a field because onAdReady reads its eCPM and destroy releases it.
        loader = new InterstitialAdLoader(activity, positionId, listener);
        loader.loadAd();
    }

    private void showAd(Activity activity) {
        if (null != interstitialAd) {
            interstitialAd.showAd(activity);
        } else {
            // Showing before onAdReady reports code -1 with an empty message.
            notifyShowFailed(-1, "");
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Hands showAd to ThreadDispatcher with a delay argument of 500, so the show call does not
        // run inside doShow itself.
        ThreadDispatcher.postToMainThreadDelayed(() -> showAd(activity), 500);
    }

}
