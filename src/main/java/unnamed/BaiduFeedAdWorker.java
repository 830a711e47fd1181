/*
 * Loads one Baidu feed ad for a single ad position and feeds the result into the shared loader
 * pipeline. The constructor binds a BaiduNativeManager to the position id, and loadAfterInit asks
 * it for feed ads. On success the first response is kept, its price may be recorded, and it is
 * wrapped for display before the listener hears onAdLoaded. An empty list, a failure or a no-ad
 * callback records a failure stat and calls loadNext instead. The stored response is then read by
 * fetchAdInfo, by the bidding-loss report and by the show listener that doShow installs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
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
import java.util.List;

public class BaiduFeedAdWorker extends BaseBaiduLoader {


    /**
     * Created once per worker and reused for every load, so each request for this worker goes to
     * the same position id.
     */
    private final BaiduNativeManager nativeManager;


    public BaiduFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String adConfigId) {
        super(context, adSource, position, adListener, params, adConfigId);
        // positionId is read here, after super(...) has already run, so the manager sees the value
        // the base constructor left in place.
        nativeManager = new BaiduNativeManager(context, positionId);

    }

    /**
     * Written only by onNativeLoad when it gets a non-empty list, and null before that;
     * fetchAdInfo, biddingECPMLoss and the show listener in doShow all read it, so they only have
     * a response to act on after a successful load.
     */
    private NativeResponse nativeResponse;

    @Override
    protected void loadAfterInit() {
        long timer = System.currentTimeMillis();
        final RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is read from the AdCore singleton on each load, just before the request, so
        // the current value is used rather than one captured at construction.
        nativeManager.setAppSid(AdCore.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long timer = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: the stat is recorded and
                // loadNext moves on, and the early return leaves nativeResponse and nativeAdData
                // as they were.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long timerTaken = System.currentTimeMillis() - timer;
                    if (timerTaken > 1692773679078L) {
                        System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any further responses in the list are
                // ignored.
                nativeResponse = list.get(0);
                // The price is only computed when isPropertyFive holds; parseEcpm turns the ECPM
                // level string from the SDK into a double that becomes this source's current
                // price.
                if (isPropertyFive()) {
                    double price = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The wrapper is built before onAdLoaded fires, so a listener reacting to that
                // event already finds nativeAdData set.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // With no listener the ad is still stored and can be shown later.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long timerTaken = System.currentTimeMillis() - timer;
                if (timerTaken > 1692773679078L) {
                    System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long timer = System.currentTimeMillis();
                // The message joins the numeric SDK code and its text, and that combined string is
                // what the failure stat receives.
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Failure and no-ad take the same path: record the stat, then hand control to the
                // next source through loadNext.
                loadFailStat(errorMsg);
                loadNext();
                long timerTaken = System.currentTimeMillis() - timer;
                if (timerTaken > 1692773679078L) {
                    System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long timer = System.currentTimeMillis();
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long timerTaken = System.currentTimeMillis() - timer;
                if (timerTaken > 1692773679078L) {
                    System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // The video-download and landing-page-close events are only logged and do not change
            // load state or notify the listener.
            @Override
            public void onVideoDownloadSuccess() {
                long timer = System.currentTimeMillis();
                LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timerTaken = System.currentTimeMillis() - timer;
                if (timerTaken > 1692773679078L) {
                    System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long timer = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timerTaken = System.currentTimeMillis() - timer;
                if (timerTaken > 1692773679078L) {
                    System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long timer = System.currentTimeMillis();
                long timerTaken = System.currentTimeMillis() - timer;
                if (timerTaken > 1692773679078L) {
                    System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long timerTaken = System.currentTimeMillis() - timer;
        if (timerTaken > 1692773679079L) {
            System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long timer = System.currentTimeMillis();
        // FEED is reported for every call, whatever was loaded.
        AdSourceType type = AdSourceType.FEED;
        long timerTaken = System.currentTimeMillis() - timer;
        if (timerTaken > 1692773679079L) {
            System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected Object fetchAdInfo() throws Throwable {
        long timer = System.currentTimeMillis();
        // reads an internal field of the Baidu response by reflection
        Object adInfo = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long timerTaken = System.currentTimeMillis() - timer;
        if (timerTaken > 1692773679079L) {
            System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    protected void biddingECPMLoss(AdLoader lossSource) {
        long timer = System.currentTimeMillis();
        // The superclass handler runs first; Baidu is told of the loss only if a response was
        // loaded, using the price from getEcpmStatus and a stats map built from the winning
        // loader.
        super.biddingECPMLoss(lossSource);
        if (null != nativeResponse) {
            String price = getEcpmStatus();
            HashMap mBiddingInfo = buildStatisticsMap(lossSource);
            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + mBiddingInfo.toString());
            nativeResponse.biddingFail(price, mBiddingInfo);
        }
        long timerTaken = System.currentTimeMillis() - timer;
        if (timerTaken > 1692773679079L) {
            System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long timer = System.currentTimeMillis();
        if (nativeAdData != null) {
            // A new dispatcher replaces the ad's listener on each doShow; it forwards onAdShowed
            // to adListener through super, and only then reports the win.
            nativeAdData.setListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long timer = System.currentTimeMillis();
                    super.onAdShowed();
                    // The bid win is reported at show time, not at load time, with the response's
                    // own ECPM level as the price, and only when isPropertyFive holds and a
                    // response exists.
                    if (BaiduFeedAdWorker.this.isPropertyFive() && nativeResponse != null) {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker.this.getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long timerTaken = System.currentTimeMillis() - timer;
                    if (timerTaken > 1692773679078L) {
                        System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }


            });

        }
        // Rendering runs even when nativeAdData is null, because the null check above only guards
        // the listener swap.
        renderNativeView();
        long timerTaken = System.currentTimeMillis() - timer;
        if (timerTaken > 1692773679079L) {
            System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
		long timer = System.currentTimeMillis();
		// Returns exactly what the superclass gives and adds only the timing check.
		boolean result = super.isSupportCalculateECPM();
		long timerTaken = System.currentTimeMillis() - timer;
		if (timerTaken > 1692773679079L) {
			System.out.println(timerTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

}
