/*
 * Loads one native ad through TTAdSdk for the position in positionId and exposes it to the
 * inherited ad-worker flow. getBidToken and loadAd both build their request from buildAdSlot, so
 * bid markup and base settings match. A successful load stores the first returned ad in nativeAd,
 * wraps it in CsjNativeAdItem and then notifies the listener. Any failure calls loadNext and
 * records the reason. getAdvertisersInformation, getAdJsonObject and doShow depend on that load
 * having succeeded, and destroy releases the ad before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TTNativeAdWorker extends BaseAdWorker {

    /**
     * Stays null until onNativeAdLoad gets a non-empty list. getAdJsonObject dereferences it
     * without a check, so calling it before a successful load throws NullPointerException.
     */
    private TTNativeAd nativeAd;

    public TTNativeAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String biddingResult) {
        super(ctx, source, positionConfigItem, listener, params, biddingResult);
    }

    @Override
    protected String getBidToken() {
        long startMillis = System.currentTimeMillis();

        // The slot is built fresh on each call, so the token reflects whatever adMarkup holds at
        // that moment.
        String s = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1692773678988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
    @Override
    protected void loadAd() {
        long startMillis = System.currentTimeMillis();
        TTAdNative ttAdNative = createAdNative2();
        // The load is asynchronous: this method returns right after the request is issued, and the
        // result arrives later in one of the two callbacks.
        ttAdNative.loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long startMillis = System.currentTimeMillis();
                // Moving on to the next source happens before the failure is recorded. The error
                // code and message are joined into one reason string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1692773678987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startMillis = System.currentTimeMillis();
                // A null or empty list is handled the same way as onError, so the fallback always
                // advances when no ad is returned.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1692773678987L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot asks for one ad, so only the first element is kept.
                nativeAd = list.get(0);
                applyRequestIds(nativeAd.getMediaExtraInfo());
                // nativeAdData is assigned before onAdLoaded fires, so a listener reacting to the
                // load can already reach the wrapped ad. If no listener is set, the ad is still
                // kept.
                nativeAdData = new CsjNativeAdItem(nativeAd, adListener, TTNativeAdWorker.this);

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1692773678987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1692773678988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startMillis = System.currentTimeMillis();
        // Does no null check of its own: showing before a successful load relies on
        // renderNativeInteraction handling that case.
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1692773678988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot buildAdSlot() {
        long startMillis = System.currentTimeMillis();
        // Fixed request settings: the accepted image size is 600 by 257, exactly one ad is
        // requested, and native ad type 2 is passed as given.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // Bid markup is attached only when the inherited adMarkup is non-empty, so a non-bidding
        // request stays a plain code-id request.
        if(!TextUtils.isEmpty(adMarkup)){
            builder.withBid(adMarkup);
        }
        // The inherited hook gets the builder after the fixed settings and before build, so
        // anything it sets ends up in the final slot.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1692773678988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startMillis = System.currentTimeMillis();
        // Despite the variable name, the value returned is the ad's JSON object from
        // getAdJsonObject, typed as Object.
        Object ttBidToken = getAdJsonObject();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1692773678988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttBidToken;
    }
    // Reads the ad's JSON data through reflection on the SDK's internal fields
    protected JSONObject getAdJsonObject() throws Throwable {
        long startMillis = System.currentTimeMillis();
        // The field is looked up on the superclass of the ad's runtime class, and the method only
        // on the exact class of the delegate. If the SDK's class layout changes, this throws
        // NoSuchFieldException or NoSuchMethodException, and a non-JSONObject result throws
        // ClassCastException.
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object delegate = field.get(nativeAd);
        Method method = delegate.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adJsonObject = (JSONObject) method.invoke(delegate);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1692773678988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJsonObject;
    }
    @Override
    public void destroy() {
        long startMillis = System.currentTimeMillis();
        // Guards against destroy being called before a load or after a failed one. The field is
        // not cleared afterwards, so a second destroy call reaches nativeAd.destroy again.
        if(nativeAd != null){
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1692773678988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
