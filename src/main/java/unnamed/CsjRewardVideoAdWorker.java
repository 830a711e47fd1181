/*
 * Wraps one reward-video ad from the openadsdk library in the BaseAdWorker life cycle. loadAd
 * requests an ad asynchronously; on success the callback stores it, applies request ids from its
 * media extra info, attaches a download tracker and builds an interaction listener that forwards
 * show, click, close, completion, error, reward and skip events to adListener and to the
 * AdControllerHolder. doShow only works after a successful load: it re-attaches that listener,
 * starts AdActionControl monitoring under monitorKey and shows the ad, and onAdShow or
 * onVideoError later stops that monitoring. getAdvertisersInformation reads JSON out of the loaded
 * ad through reflection, and getBidToken asks the ad manager for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 穿山甲激励视频广告
 */

public class CsjRewardVideoAdWorker extends BaseAdWorker {

    /**
     * Null until onRewardVideoAdLoad stores the loaded ad; doShow and onVideoError check for null,
     * but readAdInfoJson does not.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built fresh on each successful load and set on the ad both at load time and again in doShow.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Key used to start monitoring in doShow and to stop it in onAdShow or onVideoError; it joins
     * a fixed prefix, the ad position type and this worker's hashCode, which ties the key to this
     * instance.
     */
    private String monitorKey;
    /**
     * The single tag that the constructor adds, passed along with monitorKey to startMonitor.
     */
    private ArrayList<String> monitorTags;

    /**
     * Returns the JSON read by readAdInfoJson unchanged; any reflection failure propagates to the
     * caller, since the method declares Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = this.readAdInfoJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773678980L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    public CsjRewardVideoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String extra) {
        super(context, source, item, listener, params, extra);
        this.monitorKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + this.hashCode();
        this.monitorTags = new ArrayList<>();
        this.monitorTags.add(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a slot with createAdSlot, as loadAd does, and returns whatever token the ad manager
     * gives for it.
     */
    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        AdSlot adSlot = this.createAdSlot();
        String bidToken = adManager.getBiddingToken(adSlot, true, 7);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773678980L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bidToken;
    }

    /**
     * Returns as soon as the request is issued; every outcome arrives later through the anonymous
     * listener, so nothing here can be shown until onRewardVideoAdLoad has run.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = this.createAdNative2();
        AdSlot adSlot = this.createAdSlot();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // On failure the worker first moves on to the next source with loadNext, then records
            // the failure reason as the code and message joined into one string.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                CsjRewardVideoAdWorker.this.loadNext();
                CsjRewardVideoAdWorker.this.loadFailStat(code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773678980L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // No action: readiness is reported from onRewardVideoAdLoad, so adListener.onAdLoaded
            // fires without waiting for caching to finish.
            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773678980L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // No action, for the same reason as the overload without arguments.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773678980L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // The ad is stored in the field before anything else, because applyRequestIds, the
            // download tracker and every interaction callback read it through the field rather
            // than the parameter.
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.positionId);
                CsjRewardVideoAdWorker.this.rewardVideoAd = ad;
                CsjRewardVideoAdWorker.this.applyRequestIds(CsjRewardVideoAdWorker.this.rewardVideoAd.getMediaExtraInfo());
                CsjRewardVideoAdWorker.this.rewardVideoAd.setDownloadListener(new AppDownloadTracker(CsjRewardVideoAdWorker.this));
                // Each callback below reaches the worker's state through
                // CsjRewardVideoAdWorker.this, so the listener stays bound to this worker even
                // after doShow re-attaches it.
                CsjRewardVideoAdWorker.this.rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Stopping the monitor yields a flag that is saved as isShowWithView, and
                    // saving the request id yields a flag that is saved as isSameResource; both
                    // are stored before adListener.onAdShowed, so the statistics are in place when
                    // the listener runs.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.positionId);
                        boolean showWithView = AdActionControl.getInstance().stopMonitor(CsjRewardVideoAdWorker.this.monitorKey);
                        CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsShowWithView(showWithView);
                        boolean sameResource = AdActionControl.getInstance().saveResuourceId(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), CsjRewardVideoAdWorker.this.mStatisticsAdBean.getCsjRequestId());
                        CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsSameResource(sameResource);
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.adListener.onAdShowed();
                        }

                        com.telmeno.core.adcore.ad.controller.AdControllerHolder controller = com.telmeno.core.adcore.ad.controller.AdControllerHolder.getInstance(CsjRewardVideoAdWorker.this.application);
                        // Falls back to an empty string when no AdWorkerParams were given, so
                        // onVideoShow never receives null from here.
                        String videoTips;
                        if (CsjRewardVideoAdWorker.this.params != null) {
                            videoTips = CsjRewardVideoAdWorker.this.params.getVideoTips();
                        } else {
                            videoTips = "";
                        }

                        controller.onVideoShow(videoTips);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // The click-same flag is recorded only when an adListener exists, so without
                    // one the click leaves the statistics untouched.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            CsjRewardVideoAdWorker.this.adListener.onAdClicked();
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Each close reports onRewardFinish before onAdClosed, whether or not a reward
                    // was verified; the click-same flag is refreshed between the two calls.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.adListener.onRewardFinish();
                            CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            CsjRewardVideoAdWorker.this.adListener.onAdClosed();
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // The controller is told of completion even when no adListener is set.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.adListener.onVideoFinish();
                        }

                        com.telmeno.core.adcore.ad.controller.AdControllerHolder controller = com.telmeno.core.adcore.ad.controller.AdControllerHolder.getInstance(CsjRewardVideoAdWorker.this.application);
                        controller.onVideoComplete();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // A playback error counts as the end of the video for the controller and as a
                    // show failure for the caller; monitoring is stopped first, as in onAdShow.
                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        AdActionControl.getInstance().stopMonitor(CsjRewardVideoAdWorker.this.monitorKey);
                        LogUtils2.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjRewardVideoAdWorker.this.positionId);
                        com.telmeno.core.adcore.ad.controller.AdControllerHolder controller = com.telmeno.core.adcore.ad.controller.AdControllerHolder.getInstance(CsjRewardVideoAdWorker.this.application);
                        controller.onVideoComplete();
                        // Expired is true only when the ad is loaded and the current time is past
                        // its expiration timestamp; for example, with an expiration of 1000 and a
                        // current time of 1001 the failure reason gets the extra suffix, and at
                        // 1000 it does not.
                        boolean expired;
                        if (CsjRewardVideoAdWorker.this.rewardVideoAd != null && System.currentTimeMillis() > CsjRewardVideoAdWorker.this.rewardVideoAd.getExpirationTimestamp()) {
                            expired = true;
                        } else {
                            expired = false;
                        }

                        CsjRewardVideoAdWorker.this.showFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // The fixed code -500 is passed to listeners that accept an ErrorInfo.
                        CsjRewardVideoAdWorker.this.notifyAdShowFailed(-500, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // The only place in this worker that turns the reward result into a listener
                    // call: a verified reward calls onStimulateSuccess, while a failed one casts
                    // adListener to IAdListener2 and passes the SDK's error code and message.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            if (rewardVerify) {
                                CsjRewardVideoAdWorker.this.adListener.onStimulateSuccess();
                            } else {
                                ((IAdListener2)CsjRewardVideoAdWorker.this.adListener).onStimulateFail(new ErrorInfo(errorCode, errorMsg));
                            }
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Forwards the skip with no statistics or controller update.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.adListener.onSkippedVideo();
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // No action, so reward outcomes reach the listener only through
                    // onRewardVerify.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692773678979L) {
                            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                };
                // The listener is attached before adListener.onAdLoaded, so a caller that shows
                // the ad straight from that callback already has events wired.
                CsjRewardVideoAdWorker.this.rewardVideoAd.setRewardAdInteractionListener(CsjRewardVideoAdWorker.this.rewardInteractionListener);
                if (CsjRewardVideoAdWorker.this.adListener != null) {
                    CsjRewardVideoAdWorker.this.adListener.onAdLoaded();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773678980L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773678980L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Listeners implementing IAdListener2 receive the code and message as an ErrorInfo; plain
     * IAdListener receives only the no-argument call, and a null listener gets nothing.
     */
    private void notifyAdShowFailed(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof IAdListener2) {
                ((IAdListener2)this.adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                this.adListener.onAdShowFailed();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773678980L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always true, as every ad from this worker is a reward video.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773678980L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Does nothing, with no failure callback, when no ad has loaded or the activity is null.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardInteractionListener);
            // Monitoring starts before the show call so that the stopMonitor in onAdShow or
            // onVideoError finds a running monitor for this key.
            AdActionControl.getInstance().startMonitor(this.monitorKey, this.monitorTags);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773678980L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Reads the ad's JSON info from an internal SDK field via reflection.
    protected JSONObject readAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Requires a loaded ad: with rewardVideoAd still null this throws NullPointerException.
        Class adClass = this.rewardVideoAd.getClass();
        String fieldName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        // getDeclaredField looks only at the ad's runtime class, not its superclasses, and throws
        // NoSuchFieldException when the field is not declared there.
        Field field = adClass.getDeclaredField(fieldName);
        // Needed to read a field that is not accessible from this class.
        field.setAccessible(true);
        // A null field value would fail with NullPointerException when its class is read.
        Object fieldValue = field.get(this.rewardVideoAd);
        Class valueClass = fieldValue.getClass();
        String methodName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        // Finds a method with no parameters declared directly on the field value's class.
        Method method = valueClass.getDeclaredMethod(methodName);
        // The result is cast to JSONObject, so a method returning another type throws
        // ClassCastException, and exceptions from the invoked method arrive wrapped in
        // InvocationTargetException.
        JSONObject adInfo = (JSONObject)method.invoke(fieldValue);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773678980L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

}
