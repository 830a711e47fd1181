/*
 * Loads a single native ad through TTAdSdk, keeps it in nativeAd, and reports the outcome to the
 * framework through adListener, loadNext and loadFailStat. loadAd and getBidToken both start from
 * the AdSlot that buildAdSlot assembles. A successful load wraps the ad in a CsjNativeAdItem
 * stored in the inherited nativeAdData, and doShow later renders it. getAdvertisersInformation
 * reads a JSON object out of the loaded ad by reflection, so it needs a successful load first.
 * destroy releases the ad before the parent's cleanup.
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
import java.util.List;

import org.json.JSONObject;

/**
 * 原生广告实现
 */
public class TouTiaoNativeAdWorker extends BaseAdWorker {

    /**
     * Assigned only in onNativeAdLoad, so it stays null until a load succeeds; getAdInfoJson
     * dereferences it without a check and throws NullPointerException if called earlier.
     */
    private TTNativeAd nativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfoJson = getAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfoJson;
    }

    public TouTiaoNativeAdWorker(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adUnitItem, IAdListener adListener,
                                 AdWorkerParams workerParams, String adLoadImpid) {
        super(context, sdkSupplier, adUnitItem, adListener, workerParams, adLoadImpid);
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is requested for the same slot that loadAd uses, so changes in buildAdSlot
        // affect bidding and loading alike.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot buildAdSlot = buildAdSlot();
        createAdNative2().loadNativeAd(buildAdSlot, new TTAdNative.NativeAdListener() { 
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // On an SDK error the worker hands off to the next source first, then records the
                // failure with the error code joined to the message.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if(currentTimeMillis2 > 1692773678982L){
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is handled like an error: the next source is tried, a
                // failure is recorded, and onAdLoaded is never called.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if(currentTimeMillis2 > 1692773678982L){
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the single-ad count requested in
                // buildAdSlot.
                nativeAd = list.get(0);
                applyRequestIds(nativeAd.getMediaExtraInfo());
                // The wrapper gets both the listener and this worker, so later show and click
                // handling can reach back into the worker.
                nativeAdData = new CsjNativeAdItem(nativeAd, adListener, TouTiaoNativeAdWorker.this);
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener the load still succeeds and nativeAdData is set, but nobody is
                // told.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if(currentTimeMillis2 > 1692773678982L){
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for one native ad with deep links enabled and an accepted image size of 600 by 257.
        AdSlot.Builder withBid = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // When adMarkup holds a bid response, the slot loads that bid; otherwise it is a plain
        // load by positionId.
        if (!TextUtils.isEmpty(adMarkup)) {
            withBid.withBid(adMarkup);
        }
        // The subclass hook runs after the defaults above are set and before build, so its
        // settings go into the slot.
        configureBuilder(withBid);
        AdSlot build = withBid.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }
    
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity is not used; rendering is left entirely to renderNativeView.
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/*** 获取广告信息Json ***/
	protected JSONObject getAdInfoJson() throws Throwable {
		long currentTimeMillis1 = System.currentTimeMillis();
		// Reads a named field declared on the ad's direct superclass, calls a named no-argument
		// method on that field's value, and casts the result; a missing field or method, or a
		// non-JSONObject result, throws to the caller.
		Field declaredField = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
		declaredField.setAccessible(true);
		Object obj = declaredField.get(nativeAd);
		Object invoke = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
		if(currentTimeMillis2 > 1692773678982L){
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return (JSONObject) invoke;
	}
    
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The guard covers a worker that never loaded; the ad is released before the parent's
        // destroy runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1692773678982L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
