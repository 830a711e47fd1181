/*
 * Wraps the TTAdSdk full-screen video ad as a BaseAdWorker so the shared ad flow can bid on it,
 * load it, show it and read its extra data. buildAdSlot makes the one request shape that both
 * getBidToken and loadAd use. loadAd is asynchronous: its callback stores the loaded ad, builds
 * the interaction listener and wires both to the ad, then reports onAdLoaded; on error it moves on
 * to the next source. doShow and reflectMediaExtraInfo work only after that callback has set
 * fullScreenVideoAd, and they read the same two fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdControllerHolder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告
 */
public class TtFullScreenVideoAdapter extends  BaseAdWorker{

    /**
     * Null until onFullScreenVideoAdLoad sets it; doShow checks for null, but
     * reflectMediaExtraInfo does not.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built fresh for each loaded ad and attached again in doShow, so show-time events always
     * reach the same forwarding code.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Returns whatever reflectMediaExtraInfo reads; any reflection failure, or a missing ad,
     * reaches the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectReflectMediaExtraInfo = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObjectReflectMediaExtraInfo;
    }

    /**
     * Passes everything to BaseAdWorker; this adapter adds no state of its own at construction.
     */
    public TtFullScreenVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Uses the same AdSlot as loadAd, so the bidding token describes the request that will later
     * be loaded.
     */
    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns at once; the outcome arrives later through one of the listener callbacks below.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlotBuildAdSlot = buildAdSlot();
        createAdNative2().loadFullScreenVideoAd(adSlotBuildAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils2.error(TtFullScreenVideoAdapter.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFullScreenVideoAdapter.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFullScreenVideoAdapter.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                TtFullScreenVideoAdapter.this.loadNext();
                // The failure reason is the error code and the message joined into one string.
                TtFullScreenVideoAdapter.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1692773678985L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils2.info(TtFullScreenVideoAdapter.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFullScreenVideoAdapter.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFullScreenVideoAdapter.this.positionId);
                TtFullScreenVideoAdapter.this.fullScreenVideoAd = tTFullScreenVideoAd;
                // Hands the ad's media extra info to the base class, which takes its request ids
                // from it.
                TtFullScreenVideoAdapter.this.applyRequestIds(TtFullScreenVideoAdapter.this.fullScreenVideoAd.getMediaExtraInfo());
                // Download progress for app-install ads is reported through a tracker that holds
                // this adapter.
                TtFullScreenVideoAdapter.this.fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(TtFullScreenVideoAdapter.this));
                TtFullScreenVideoAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(TtFullScreenVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFullScreenVideoAdapter.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFullScreenVideoAdapter.this.positionId);
                        if (TtFullScreenVideoAdapter.this.adListener != null) {
                            TtFullScreenVideoAdapter.this.adListener.onAdShowed();
                        }
                        AdControllerHolder.getInstance(TtFullScreenVideoAdapter.this.application).onVideoShow(TtFullScreenVideoAdapter.this.params != null ? TtFullScreenVideoAdapter.this.params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (elapsed > 1692773678985L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(TtFullScreenVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TtFullScreenVideoAdapter.this.adListener != null) {
                            TtFullScreenVideoAdapter.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (elapsed > 1692773678985L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(TtFullScreenVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TtFullScreenVideoAdapter.this.adListener != null) {
                            TtFullScreenVideoAdapter.this.adListener.onRewardFinish();
                            TtFullScreenVideoAdapter.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (elapsed > 1692773678985L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(TtFullScreenVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TtFullScreenVideoAdapter.this.adListener != null) {
                            TtFullScreenVideoAdapter.this.adListener.onVideoFinish();
                        }
                        AdControllerHolder.getInstance(TtFullScreenVideoAdapter.this.application).onVideoComplete();
                        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (elapsed > 1692773678985L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(TtFullScreenVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TtFullScreenVideoAdapter.this.adListener != null) {
                            TtFullScreenVideoAdapter.this.adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (elapsed > 1692773678985L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Ties the listener to this ad instance; doShow attaches it again just before
                // showing.
                TtFullScreenVideoAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(TtFullScreenVideoAdapter.this.interactionListener);
                if (TtFullScreenVideoAdapter.this.adListener != null) {
                    TtFullScreenVideoAdapter.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1692773678985L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils2.info(TtFullScreenVideoAdapter.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1692773678985L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1692773678985L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request with positionId as the code id, a 500 by 500 express size, deep links on
     * and orientation 1. If adMarkup is non-empty, withBid is added so a server-won bid is loaded;
     * if it is null or "", a plain request is made. configureBuilder then lets the base class add
     * settings before build, so its values can override these.
     */
    private AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builderSetOrientation = new AdSlot.Builder().setCodeId(this.positionId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builderSetOrientation.withBid(this.adMarkup);
        }
        configureBuilder(builderSetOrientation);
        AdSlot adSlotBuild = builderSetOrientation.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    /**
     * Always true, so the base class treats this source as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = this.fullScreenVideoAd;
        if (tTFullScreenVideoAd != null && activity != null) {
            tTFullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    // Reads the ad's internal extra info through reflection
    protected JSONObject reflectMediaExtraInfo() throws Throwable {
        // Requires a loaded ad; if fullScreenVideoAd is null, the getClass call throws
        // NullPointerException.
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at the runtime class of the ad object and not at its
        // superclasses, so it throws NoSuchFieldException if the field is declared elsewhere.
        Field declaredField = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is read from outside its class; without it, get throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.fullScreenVideoAd);
        // Calls a no-argument method declared on the field's value and casts the result. A null
        // field value gives NullPointerException, and a non-JSONObject result gives
        // ClassCastException.
        JSONObject jSONObject = (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
