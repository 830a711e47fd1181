/*
 * Adapts a GDT reward-video ad to the loader framework inherited from GdtRewardVideoLoader. loadAd
 * builds an SDK listener and starts the load. The listener's callbacks record bidding data on
 * load, pass show, reward, click, completion and close events to adListener, and send errors down
 * a show-failure or a load-failure path depending on whether a load already succeeded. doShow
 * starts an AdActionControl monitor under monitorKey before displaying the ad, and onADShow or a
 * later error stops it. Bidding notices and readAdJson all work on the SDK object that loadAd
 * creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdAdapter extends GdtRewardVideoLoader {

    /**
     * Created in loadAd and null until then. onBiddingResult, notifyBiddingWin, isShow and doShow
     * check for null before using it; readAdJson does not.
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * Set by the first onADLoad. It makes repeated load callbacks return early and tells onError
     * whether a failure belongs to showing or to loading.
     */
    private boolean adLoaded = false;
    /**
     * Set by doShow right before showAD, so a second doShow is refused even before the SDK reports
     * the ad as shown.
     */
    private boolean shown = false;

    /**
     * Built from decoded text, the ad type and this instance's hash code, so two adapters for the
     * same ad type still get different keys.
     */
    private String monitorKey;
    /**
     * Passed to AdActionControl.startMonitor together with monitorKey; this class fills it once in
     * the constructor and never changes it.
     */
    private ArrayList<String> monitorKeywords;


    public RewardVideoAdAdapter(Context context, AdSource adPlace, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams requestParams, String json) {
        super(context, adPlace, positionConfigItem, adListener, requestParams, json);
        monitorKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionConfigItem.getAdType() + hashCode();

        monitorKeywords = new ArrayList<String>();
        monitorKeywords.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        monitorKeywords.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to readAdJson, so it throws if loadAd has not yet created the SDK object or if
        // any reflected field is missing.
        return readAdJson();
    }

    @Override
    protected void onBiddingResult(String ecpm, int winPrice) {
        // With no ad object the loss result is dropped without any notice to the SDK.
        if (rewardVideoAd != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + winPrice);

            // Passes winPrice and the ecpm string to the SDK unchanged, with a fixed middle
            // argument.
            rewardVideoAd.sendLossNotification(winPrice, 1,
                    ecpm);
        }

    }

    @Override
    protected void loadAd() {
        RewardVideoADListener rewardListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils2.debug(AD_LOG_TAG, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Repeated onADLoad calls return here, so the price, the request id and the
                // onAdLoaded notification happen once per adapter.
                if (adLoaded) {
                    return;
                }
                adLoaded = true;

                applyBiddingPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyPlacementRequestId(rewardVideoAd.getExtraInfo());
                // loadSucceed is set before onAdLoaded fires, so the adapter already counts as
                // loaded when the listener reacts.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils2.debug(AD_LOG_TAG, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            @Override
            public void onADShow() {
                LogUtils2.debug(AD_LOG_TAG, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                // Stopping the monitor that doShow started returns whether the display was seen.
                // That result and the same-resource check on the placement request id are both
                // stored on the statistics bean before onAdShowed is sent.
                boolean isShow = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(isShow);
                boolean sameResouce = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{},
                        new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(sameResouce);

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils2.debug(AD_LOG_TAG, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils2.debug(AD_LOG_TAG, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                // The value read from the reward map is only logged. The map is dereferenced
                // directly, so a null map would throw here before onStimulateSuccess is called.
                Object transId = map.get(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                LogUtils2.debug(AD_LOG_TAG, RewardVideoAdAdapter.this.toString() + transId);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onADClick() {
                LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    // The click-same flag is recorded only when a listener exists, just before the
                    // click is forwarded.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils2.debug(AD_LOG_TAG,
                        RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }


            @Override
            public void onADClose() {
                LogUtils2.debug(AD_LOG_TAG,
                        RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                if (adListener != null) {
                    // The order is fixed: onRewardFinish first, then the click-same flag is
                    // refreshed, then onAdClosed.
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                int errCode = 500;
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                }
                LogUtils2.debug(AD_LOG_TAG, new StringBuilder().append(RewardVideoAdAdapter.this.toString())
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(sceneAdId)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        .append(positionId)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        .append(adError != null ? adError.getErrorMsg() : "").toString());
                // A null error is only logged. After a successful load, an error counts as a show
                // failure: the monitor is stopped, a show-fail stat is recorded and
                // notifyShowFailed is called. Before a load, a tracking request and a load-fail
                // stat are sent and loadNext is called.
                if (adError != null) {
                    if (adLoaded) {
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyShowFailed(errCode, errMsg);
                    } else {
                        sendTrackingRequest("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }

        };
        // The listener must be built first because it is passed into the SDK object here, together
        // with the inherited application, positionId and bidToken.
        rewardVideoAd = createRewardVideoAd(application, positionId, rewardListener, bidToken);

        rewardVideoAd.loadAD();
    }

    @Override
    protected void notifyBiddingWin() {
        // Sends the inherited biddingPrice. It does nothing if loadAd never created the ad object.
        if (rewardVideoAd != null)
            rewardVideoAd.sendWinNotification(biddingPrice);

    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isShow() {
        // True if either doShow has set its flag or the SDK itself reports the ad as shown.
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // A second call logs a warning and returns, so showAD is never called twice from here.
        if (shown) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        if (rewardVideoAd != null) {
            // Only an ad the SDK has not shown yet is displayed. The monitor starts before showAD
            // so that onADShow has a monitor to stop. If rewardVideoAd is null, nothing happens
            // and shown stays false.
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                AdActionControl.getInstance().startMonitor(monitorKey, monitorKeywords);
                rewardVideoAd.showAD();
            } else {
                LogUtils2.warn(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        }
    }

    // Reads the raw ad JSON through a chain of reflective field lookups on the SDK's internal objects.
    protected JSONObject readAdJson() throws Throwable {
        // The first field is read from the grandparent class of the SDK object, the next two from
        // each result's own class, and the last from its owner's superclass, then cast to
        // JSONObject. A null rewardVideoAd or a null link in the chain throws
        // NullPointerException; a field of another type throws ClassCastException.
        Object RewardVideoData = rewardVideoAd;
        Object tangramAdData = ReflectUtil.getFieldValue(RewardVideoData, RewardVideoData.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object ORMaData = ReflectUtil.getFieldValue(tangramAdData, tangramAdData.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object ComBaseData = ReflectUtil.getFieldValue(ORMaData, ORMaData.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject raw = (JSONObject) ReflectUtil.getFieldValue(ComBaseData, ComBaseData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return raw;
    }
}
