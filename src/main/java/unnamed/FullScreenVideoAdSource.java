/*
 * Wraps one TTAdSdk full-screen video ad as a BaseAdWorker. loadAd asks the SDK for an ad and
 * waits for a callback. On error the worker falls through to the next source with loadNext. On
 * success it stores the ad, builds the interaction listener and reports onAdLoaded. The stored ad
 * and listener are shared state that doShow and readAdvertisersInfo rely on, so both should only
 * run after a successful load. Playback events are passed on to the IAdListener, and show and
 * complete are also passed to AdControllerHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdControllerHolder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdSource extends BaseAdWorker {
    /**
     * Set only in onFullScreenVideoAdLoad and null until then. doShow checks for null, but
     * readAdvertisersInfo dereferences it directly, so calling that earlier throws a
     * NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Kept in a field so doShow can attach the same callbacks again before each show.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdSource(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, source, position, adListener, params, sceneAdId);
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is built from a fresh slot from createAdSlot, the same builder loadAd uses, so
        // the token and a later load describe the same request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1692773678987L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        // The request is asynchronous. loadAd returns before any callback runs, so callers learn
        // the outcome only through adListener, loadNext or loadFailStat.
        adNative.loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The fallback to the next source starts before the failure is recorded. The stat
                // string joins the SDK error code and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1692773678987L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before anything else so the fields are filled by the time onAdLoaded lets
                // callers show the ad.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info to the base class to pick up request ids.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // Download events for this ad are reported through a tracker bound to this worker.
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(FullScreenVideoAdSource.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if(adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When params is null, an empty string is passed as the video tips.
                        AdControllerHolder.getInstance(application).onVideoShow(params != null ? params.getVideoTips() : "");
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1692773678986L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            // Only the video bar click is wired to onAdClicked, and it is the only
                            // click callback this listener overrides.
                            adListener.onAdClicked();
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1692773678986L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            // Every close reports onRewardFinish and then onAdClosed, in that
                            // order. This also happens after onSkippedVideo, because nothing here
                            // tracks whether the video finished.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1692773678986L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            // The listener hears about completion first, then the controller.
                            adListener.onVideoFinish();
                        }
                        AdControllerHolder.getInstance(application).onVideoComplete();
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1692773678986L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1692773678986L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a show started from inside
                // onAdLoaded already has callbacks in place.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener != null) {
                    // Success is signalled only here. The two cache callbacks below never notify
                    // the listener.
                    adListener.onAdLoaded();
                }
                long l2 = System.currentTimeMillis() - currentTimeMillis1;
                if (l2 > 1692773678987L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1692773678987L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd){
                long currentTimeMillis = System.currentTimeMillis();
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1692773678987L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1692773678987L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1692773678987L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If no ad has loaded or the activity is null, nothing happens and no callback fires. The
        // caller gets no signal that the show was skipped.
        if(fullScreenVideoAd != null && activity != null) {
            // Attaches the stored listener again before showing, so the ad reports through the
            // callbacks built at load time.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1692773678987L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any reflection failure in readAdvertisersInfo goes straight up to the caller as a
        // Throwable.
        JSONObject object = readAdvertisersInfo();
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1692773678987L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Reads a private field of the loaded ad via reflection and invokes one of its methods to obtain the JSON.
    protected JSONObject readAdvertisersInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField searches only the ad's own runtime class, not its superclasses. If the
        // field is absent there, this throws NoSuchFieldException.
        Field innerField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not reachable by normal access. Without it, get throws
        // IllegalAccessException.
        innerField.setAccessible(true);
        // If the field holds null, the next getClass call throws a NullPointerException.
        Object innerObject = innerField.get(fullScreenVideoAd);

        // With no parameter types given, this finds only a no-argument method declared on the
        // inner object's own class.
        Method method = innerObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null result passes through unchanged. A result of any other type makes the cast throw
        // ClassCastException.
        JSONObject object = (JSONObject) method.invoke(innerObject);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1692773678987L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
