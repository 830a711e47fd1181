/*
 * Loads, shows and tears down a full-screen video ad through the ad SDK's TTAdNative loader, as
 * one worker type under BaseAdWorker. loadAd asks the SDK for the ad; on success its callback
 * stores the ad, builds an interaction listener that relays show, click, close, completion and
 * skip events to adListener, and then reports onAdLoaded. doShow needs that load to have succeeded
 * first, since it only shows when the stored ad is non-null. getBidToken and
 * getAdvertisersInformation give the base class a bidding token and extra data read from inside
 * the loaded ad, and destroy drops the ad reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoWorker extends BaseAdWorker {
    /**
     * Set only by the load-success callback and cleared by destroy; while it is null, doShow shows
     * nothing and getMediaExtraInfo3 fails.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the same callback that sets fullScreenVideoAd and kept so doShow can attach it
     * again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = getMediaExtraInfo3();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    /**
     * Passes every argument straight to BaseAdWorker and adds no state of its own.
     */
    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params , String videoTips) {
        super(context, adSource, positionConfigItem, adListener, params , videoTips);
    }

    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // Uses an ad slot from createAdSlot, the same builder loadAd uses, so the token and the
        // later load describe the same slot.
        String result = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // Creates a fresh native loader on every call; the load result comes back only through the
        // anonymous listener below.
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // A failed load hands off to loadNext before the failure is recorded, with the
                // SDK's error code and message joined into one string for loadFailStat.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before anything else, because applyRequestIds, the listener setup and
                // doShow all read this field.
                fullScreenVideoAd = ad;
                // Passes the SDK's own media extra info for this ad to the base class as soon as
                // the ad arrives.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // The download tracker is bound to this worker; doShow attaches a new one again
                // before showing.
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(FullScreenVideoWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // Each event is forwarded only when a listener was supplied, and a null
                        // adListener just drops the event.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With no worker params the controller gets an empty string rather than
                        // video tips.
                        com.telmeno.core.adcore.ad.controller.AdControllerHolder.getInstance(application)
                                .onVideoShow(params != null ? params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // On close, listeners always receive onRewardFinish before onAdClosed,
                            // even though the video may have been skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Runs whether or not adListener is set, so the controller learns of
                        // completion in every case.
                        com.telmeno.core.adcore.ad.controller.AdControllerHolder.getInstance(application).onVideoComplete();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Forwarded as a skip event of its own, apart from the close that
                            // normally follows.
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is attached before onAdLoaded fires, so a caller that shows the ad
                // straight from that callback finds it ready.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // This cache callback only logs; loading is reported by onFullScreenVideoAdLoad, not
            // here.
            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The variant that receives the ad does no work, and the ad it passes is not stored.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always reports false, so the base class does not treat this worker as a video ad source.
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // A missing ad or activity skips the show silently, with no error reported to adListener.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            // Attaching the listeners again makes sure events from this showing reach this worker
            // and the listener built at load time.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shown under the GAME_GIFT_BONUS scene with no custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first; afterwards only the ad reference is dropped, and
        // interactionListener is kept.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This worker reports itself as an INTERACTION source even though it shows a full-screen
        // video.
        AdSourceType result = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Reads a hidden field of the loaded ad via reflection and invokes a method on it that yields a JSONObject.
    protected JSONObject getMediaExtraInfo3 ()  throws Throwable {
        long start = System.currentTimeMillis();
        // Throws NullPointerException if no ad has loaded, and NoSuchFieldException if the ad's
        // own class does not declare this field.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The value is read from the ad object itself, so the result reflects that ad's internal
        // state at call time.
        Object obj = field.get(fullScreenVideoAd);
        // getDeclaredMethod searches only the exact runtime class of the field's value, not its
        // superclasses, and finds only a method with no parameters.
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the method returns anything other than a
        // JSONObject, and every reflection failure is passed on to the caller.
        JSONObject mediExtraInfo = (JSONObject) method.invoke(obj);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678984L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mediExtraInfo;
    }
}
