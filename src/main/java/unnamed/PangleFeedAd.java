/*
 * Loads one feed ad for an ad position through the Pangle SDK (TTAdSdk), passes it to the shared
 * worker flow, and renders it natively when shown. buildAdSlot builds the request that both
 * getBidToken and loadAd use. When loadAd's callback reports an error or an empty result, it moves
 * on with loadNext. Otherwise it keeps the first ad in feedAd, wraps it in CsjNativeAdItem and
 * reports onAdLoaded. getAdJson and getAdvertisersInformation read creative data out of feedAd by
 * reflection, so they need a finished load, and destroy releases feedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class PangleFeedAd extends BaseAdWorker {
    public PangleFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String moduleName) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, moduleName);
        // Every slot built by this worker therefore requests supportRenderControl in buildAdSlot.
        renderControl = true;
    }

    /**
     * Builds a request for a single ad at 640x320, with user id and extra data attached.
     * configureBuilder runs after these fixed settings. Render control and bid markup are added
     * last, and withBid is used only when adMarkup is non-empty, so null or empty markup gives a
     * request without bid markup.
     */
    private AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())//用户id
                .setMediaExtra(makeRewardCallbackExtraData())//附加参数
                .setOrientation(1);//期望视频的播放方向

        configureBuilder(builder);

        if (renderControl) {
            builder.supportRenderControl();
        }

        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject adJson = getAdJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // A new slot is built on each call, so the token is computed from the same settings loadAd
        // uses, and any change to buildAdSlot affects both.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    private TTFeedAd feedAd;

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        TTAdNative mTTAdNative = createAdNative2();

        // The listener is called back asynchronously, so loadAd returns before onError or
        // onFeedAdLoad runs and feedAd stays unset until then.
        mTTAdNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // An error hands off to the next source and records the code and message, joined
                // into one string, as a load failure.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773678986L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAds) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A null or empty list is passed on with loadNext like an error, but loadFailStat
                // is not called and onAdLoaded is not fired.
                if (feedAds == null || feedAds.isEmpty()) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1692773678986L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches setAdCount(1); any further ads in the
                // list are ignored.
                feedAd = feedAds.get(0);
                nativeAdData = new CsjNativeAdItem(feedAd, adListener, PangleFeedAd.this);
                // Request ids come from the first ad's media extra info.
                applyRequestIds(feedAds.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773678986L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity argument is not used here; showing only calls renderNativeView.
        renderNativeView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field declared on the superclass of feedAd's runtime class, then calls a
     * no-argument method declared on that field value's class and casts the result to JSONObject.
     * feedAd must be non-null, so this needs a successful load and must come before destroy. If
     * the field or method is missing, NoSuchFieldException or NoSuchMethodException propagates
     * through the throws Throwable clause, and a result that is not a JSONObject throws
     * ClassCastException.
     */
    protected org.json.JSONObject getAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        // 通过反射读取父类中的私有字段
        Field field01 = feedAd.getClass().getSuperclass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so without setAccessible the get call would throw
        // IllegalAccessException.
        field01.setAccessible(true);		//访问私有
        Object objectv2 = field01.get(feedAd);

        // getDeclaredMethod searches only the exact runtime class of objectv2, not its
        // superclasses, and no setAccessible call is made before invoke.
        Method method02 = objectv2.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

        org.json.JSONObject criativeJx = (org.json.JSONObject) method02.invoke(objectv2);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return criativeJx;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // feedAd is set to null after being destroyed, so a second destroy call skips it. Any
        // later getAdJson call fails with a NullPointerException.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
