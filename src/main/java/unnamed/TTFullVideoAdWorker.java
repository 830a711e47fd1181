/*
 * Loads and shows a Pangle full-screen video ad for one configured position and turns the SDK's
 * callbacks into calls on the framework's IAdListener and AdControllerHolder. loadAd builds an
 * AdSlot through buildAdSlot and asks the SDK to load. On success the callback stores the ad and
 * builds one interaction listener, and doShow later reads both. getBidToken reuses the same slot
 * builder, so bidding and loading describe the same request. readAdvertiserInfo uses reflection on
 * the loaded ad to pull a JSONObject, so it only works after a successful load.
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
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲 全屏 worker
 */
public class TTFullVideoAdWorker extends BaseAdWorker {

    /**
     * Null until onFullScreenVideoAdLoad runs. doShow skips showing while it is null, and
     * readAdvertiserInfo needs it to be non-null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached again in doShow, so the same callbacks stay
     * bound even if the SDK object's listener was replaced in between.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes straight through to readAdvertiserInfo. Any reflection or cast failure reaches the
     * caller as a Throwable instead of being caught here.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        long aa = System.currentTimeMillis();
         JSONObject object = readAdvertiserInfo();
        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return object;
    }

    public TTFullVideoAdWorker(Context context, AdSource appSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adFinishListener, AdWorkerParams params, String requestId) {
        super(context, appSource, positionConfigItem, adFinishListener, params,requestId);
    }

    /**
     * Asks the SDK ad manager for a bidding token for the slot that buildAdSlot produces. If
     * adMarkup is already non-empty, that slot also carries the bid markup. The boolean and the
     * integer are passed to the SDK exactly as written.
     */
    @Override
    protected String getBidToken(){
        long aa = System.currentTimeMillis();
        String baseAdStr = "";
        baseAdStr = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return baseAdStr;
    }

    @Override
    protected void loadAd() {
        long aa = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // The call only starts an asynchronous load and returns at once. The worker's state
        // changes later, inside the callbacks below.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long aa = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The worker hands off to the next source first and then records the failure
                // statistic. The statistic's text is the error code joined to the SDK message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                long bb = System.currentTimeMillis() - aa;
                if (bb>1692773678983L){
                    System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long aa = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // The ad is stored before the listeners are attached or onAdLoaded is fired, so a
                // caller that shows the ad right after being notified finds it already set.
                fullScreenVideoAd = ad;
                // Request ids are taken from the ad's media extra info map before anything else is
                // reported.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(TTFullVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long aa = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When params is null the controller gets an empty tips string, so
                        // onVideoShow is never passed null from here.
                        String tips = (params != null) ? params.getVideoTips() : "";
                        // The controller is told about the show even when adListener is null.
                        AdControllerHolder.getInstance(application).onVideoShow(tips);
                        long bb = System.currentTimeMillis() - aa;
                        if (bb>1692773678983L){
                            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long aa = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long bb = System.currentTimeMillis() - aa;
                        if (bb>1692773678983L){
                            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long aa = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Closing always reports onRewardFinish before onAdClosed, whether or
                            // not the video played to the end or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long bb = System.currentTimeMillis() - aa;
                        if (bb>1692773678983L){
                            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long aa = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The controller gets the completion event even when no adListener is
                        // attached.
                        AdControllerHolder.getInstance(application).onVideoComplete();
                        long bb = System.currentTimeMillis() - aa;
                        if (bb>1692773678983L){
                            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long aa = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long bb = System.currentTimeMillis() - aa;
                        if (bb>1692773678983L){
                            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded is fired, so callbacks from a show
                // started inside onAdLoaded are not lost.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long bb = System.currentTimeMillis() - aa;
                if (bb>1692773678983L){
                    System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long aa = System.currentTimeMillis();
                // The cached callback without an argument only logs. Caching has no effect on the
                // worker's state.
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long bb = System.currentTimeMillis() - aa;
                if (bb>1692773678983L){
                    System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long aa = System.currentTimeMillis();

                long bb = System.currentTimeMillis() - aa;
                if (bb>1692773678983L){
                    System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });

        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds a vertical slot for positionId with a 500 by 500 express size and deep links allowed.
     * A bid is added only when adMarkup is non-empty, and configureBuilder can add further
     * settings before build is called.
     */
    private AdSlot buildAdSlot() {
        long aa = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500f, 500f)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // If adMarkup is null or empty the slot is sent as a plain request with no bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        configureBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Always true, so the framework handles this worker as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long aa = System.currentTimeMillis();

        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing if the ad has not loaded or if activity is null. Otherwise it attaches a new
     * download tracker and the stored interaction listener right before showing, with the scene
     * GAME_GIFT_BONUS and a null third argument.
     */
    @Override
    protected void doShow(Activity activity) {
        long aa = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // A new AppDownloadTracker is created for each show instead of reusing the one
            // attached at load time.
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long aa = System.currentTimeMillis();
        // Always FULL_VIDEO, which separates this worker from other Pangle formats in the
        // framework.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;

        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * 通过反射读取广告对象内部字段,再调用该字段对象的方法拿到 JSONObject
     */
    protected JSONObject readAdvertiserInfo() throws Throwable{
        // Needs a loaded fullScreenVideoAd, or the first access throws NullPointerException. The
        // field and method names come from StringDecoder. getDeclaredField and getDeclaredMethod
        // only search the runtime class itself, not its superclasses, so a missing member throws
        // NoSuchFieldException or NoSuchMethodException.
        long aa = System.currentTimeMillis();
        Field hiddenField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is made accessible so it can be read even if it is not public.
        hiddenField.setAccessible(true);
        Object model = hiddenField.get(fullScreenVideoAd);

        // Looks up a method with no parameters on the runtime class of the object that was read
        // from the field.
        Method infoGetter = model.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the invoked method returns something other than a
        // JSONObject. A null return is passed on as null.
        JSONObject  advertiserInfo= (JSONObject) infoGetter.invoke(model);

        long bb = System.currentTimeMillis() - aa;
        if (bb>1692773678983L){
            System.out.println(bb + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return advertiserInfo;

    }
}
