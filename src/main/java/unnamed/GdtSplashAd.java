/*
 * Loads a GDT splash ad without showing it, then later shows it in the banner container of the
 * load params. loadAd builds a SplashAD with a 5000 timeout, with or without a bid token, and
 * calls fetchAdOnly. Its listener records adLoaded and the price on load, forwards dismiss,
 * present and click to IAdListener, and turns ticks of 900 ms or less into a single onVideoFinish.
 * doShow checks that the container is attached and the activity is still alive before calling
 * showAd. The adLoaded flag decides whether a later onNoAD counts as a show failure or a load
 * failure.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtSplashAd extends GdtRewardVideoLoader {
    /**
     * Built by each loadAd and used afterwards for showing, bidding notices and the reflective
     * lookup.
     */
    private SplashAD splashAd;

    public GdtSplashAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Set when the SDK reports a load and never reset in this class, so it stays true for the life
     * of the object.
     */
    private boolean adLoaded;
    /**
     * Guards onVideoFinish so it reaches listeners at most once per object.
     */
    private boolean videoFinished;
    /**
     * 上报bidding返回的竞价结果
     */
    @Override
    protected void onBiddingResult(String userId, int win) {
        // Without a created ad, the loss result is dropped silently.
        if (splashAd != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId + StringDecoder.decode(new byte[]{}, new byte[]{}) + win);
            // win is passed as the price and userId as the winning network id, with the constant 1
            // as the loss reason.
            splashAd.sendLossNotification(win, 1, userId);
        }
    }
    @Override
    protected void loadAd() {
        // Both branches build the same listener; only the constructor differs, and the bidding one
        // takes the token after the 5000 timeout.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPositionId(), new SplashADListener() {
                @Override
                public void onADDismissed() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }
                @Override
                public void onNoAD(AdError error) {
                    // If the SDK passes a null error, code 500 and an empty message are reported
                    // instead.
                    int errCode = 500;
                    String errMsg = "";
                    if (error != null) {
                        errCode = error.getErrorCode();
                        errMsg = error.getErrorMsg();
                    }
                    LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    loadSucceed = false;
                    // After a successful load, a failure here is a show failure: listeners get
                    // notifyShowFailed and no fallback happens. Before a load, it is a load
                    // failure: tracking type 3 is sent, the failure is recorded, and loadNext
                    // tries the next source.
                    if (adLoaded) {
                        notifyShowFailed(errCode, errMsg);
                        showFailStat(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    } else {
                        sendTrackingRequest("", 0, 3);
                        loadFailStat(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        loadNext();
                    }
                }
                @Override
                public void onADPresent() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }
                @Override
                public void onADClicked() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }
                @Override
                public void onADTick(long millisUntilFinished) {
                    // the last tick under 900 ms is reported once as video finish
                    if (millisUntilFinished <= 900) {
                        // Example: ticks of 1800, 850 and 0 ms call onVideoFinish once, at 850;
                        // the flag blocks the call at 0.
                        if (adListener != null && !videoFinished) {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                            adListener.onVideoFinish();
                            videoFinished = true;
                        }
                    }
                }
                @Override
                public void onADExposure() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                @Override
                public void onADLoaded(long expireTimestamp) {
                    // Price and request id are applied before onAdLoaded, so listeners already see
                    // both when notified.
                    applyBiddingPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                    adLoaded = true;
                    applyPlacementRequestId (splashAd.getExtraInfo());
                    if (adListener != null) adListener.onAdLoaded();
                }
            }, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), new SplashADListener() {
                @Override
                public void onADDismissed() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }
                @Override
                public void onNoAD(AdError error) {
                    int errCode = 500;
                    String errMsg = "";
                    if (error != null) {
                        errCode = error.getErrorCode();
                        errMsg = error.getErrorMsg();
                    }
                    LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    loadSucceed = false;
                    // Same load-versus-show split as in the first listener, decided by adLoaded.
                    if (adLoaded) {
                        notifyShowFailed(errCode, errMsg);
                        showFailStat(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    } else {
                        sendTrackingRequest("", 0, 3);
                        loadFailStat(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        loadNext();
                    }
                }
                @Override
                public void onADPresent() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }
                @Override
                public void onADClicked() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }
                @Override
                public void onADTick(long millisUntilFinished) {
                    // the last tick under 900 ms is reported once as video finish
                    if (millisUntilFinished <= 900) {
                        if (adListener != null && !videoFinished) {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                            adListener.onVideoFinish();
                            videoFinished = true;
                        }
                    }
                }
                @Override
                public void onADExposure() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                @Override
                public void onADLoaded(long expireTimestamp) {
                    applyBiddingPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                    adLoaded = true;
                    applyPlacementRequestId (splashAd.getExtraInfo());
                    if (adListener != null) adListener.onAdLoaded();
                }
            },5000,bidToken);
        }
        // fetchAdOnly loads without displaying anything; display waits for doShow.
        splashAd.fetchAdOnly();
    }
    @Override
    public boolean isSupportCache() {
        // Reports cache support to the base class, which fits the fetch-only load above.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    private void showAd(Activity activity) {
        // Example: a container not attached to a window, a finishing activity, or null params
        // makes canShow false, and the show fails with code -500 without calling the SDK.
        final boolean canShow = params != null && params.getBannerContainer() != null && params.getBannerContainer().isAttachedToWindow() && activity != null && !activity.isFinishing();
        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (!canShow) {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The ad is shown in the container from the load params, not in the activity passed in.
        splashAd.showAd(params.getBannerContainer());
    }

    // walks the SDK's internal field chain by reflection down to its JSON data
    protected JSONObject getSdkInfo() throws Throwable {
        // Starts two superclasses above the SDK object's class, follows three more fields, and
        // reads the last one from its holder's superclass. A null at any step, a missing field or
        // a non-JSONObject result throws to the caller.
        Object ooo = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rrd = ReflectUtil.getFieldValue(ooo, ooo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ppi = ReflectUtil.getFieldValue(rrd, rrd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object iii = ReflectUtil.getFieldValue(ppi, ppi.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sss = ReflectUtil.getFieldValue(iii, iii.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) sss;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to the reflective walk above, so its errors propagate unchanged.
        return getSdkInfo();
    }

    @Override
    protected void notifyBiddingWin() {
        if (splashAd != null) {
            // Reports the win with the base class's biddingPrice; nothing is sent if no ad was
            // created.
            splashAd.sendWinNotification(biddingPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // All show checks live in showAd, including the failure report when the container or
        // activity is unusable.
        showAd(activity);
    }

}
