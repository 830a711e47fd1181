/*
 * Loads one native ad through the KsAdSDK load manager and feeds it into the inherited
 * reward-loader flow. loadAd runs fetchBidToken through checkSdkAndRun. The listener then does one
 * of two things. On failure it moves on with loadNext and records the failure. On success it keeps
 * the first ad in nativeAd, wraps it in a KsNativeAdAdapter stored in the inherited nativeAdData,
 * and reports onAdLoaded. doShow and getAdvertisersInformation both rely on that successful load
 * having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouRewardLoader{
    /**
     * Set only in onNativeAdLoad and null until then, so callers must wait for onAdLoaded before
     * getAdvertisersInformation, which dereferences it.
     */
    private  KsNativeAd nativeAd;
    public KsNativeAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String filterKey) {
            super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, filterKey);
        }

    /**
     * Sends the request built from buildScene and returns at once; the result arrives later
     * through the listener callbacks, not as a return value.
     */
    private void fetchBidToken() {
        long currentTs = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new
                KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long currentTs = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Moves on to the next ad source first, then records the failure as the
                        // error code joined to the message.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long timeUsage = System.currentTimeMillis() - currentTs;
                        if(timeUsage > 1692773679094L) {
                            System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<KsNativeAd> list) {
                        long currentTs = System.currentTimeMillis();
                        // A null list, an empty list and a null first entry all count as no fill;
                        // only the first ad is ever used, and further entries are ignored.
                        if(list == null || list.isEmpty() || list.get(0) == null) {
                            //广告填充无数据
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }else {
                            // The ad is kept before the adapter is built so that doShow and
                            // getAdvertisersInformation can reach it later.
                            nativeAd = list.get(0);
                            //设置一些额外的数据
                            setStatisticsExtra(nativeAd.getMediaExtraInfo());
                            //构建封装nativeadapter
                            nativeAdData = new KsNativeAdAdapter(nativeAd, adListener);
                            // The listener may be null; the ad is still stored and wrapped, and
                            // only the notification is skipped.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }

                        }
                        long timeUsage = System.currentTimeMillis() - currentTs;
                        if(timeUsage > 1692773679094L) {
                            System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long timeUsage = System.currentTimeMillis() - currentTs;
        if(timeUsage > 1692773679094L) {
            System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs fetchBidToken only through the inherited checkSdkAndRun, so the request goes out only
     * when that check runs the callback.
     */
    @Override
    protected void loadAd() {
        long currentTs = System.currentTimeMillis();
        checkSdkAndRun(()->{
            fetchBidToken();
        });
        long timeUsage = System.currentTimeMillis() - currentTs;
        if(timeUsage > 1692773679094L) {
            System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, declaring that eCPM can be calculated for ads from this loader.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTs = System.currentTimeMillis();
        long timeUsage = System.currentTimeMillis() - currentTs;
        if(timeUsage > 1692773679094L) {
            System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Draws the ad with the inherited renderNativeView; the activity argument is not used here.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTs = System.currentTimeMillis();
        renderNativeView();
        long timeUsage = System.currentTimeMillis() - currentTs;
        if(timeUsage > 1692773679094L) {
            System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a declared field of the concrete ad class by reflection and casts it to AdInfo; a
     * missing field, denied access or wrong type surfaces as the thrown Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long currentTs = System.currentTimeMillis();
        // 通过反射读取广告对象内部的广告信息
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because getDeclaredField can return a non-public field of the SDK class, which
        // field.get would otherwise refuse.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(nativeAd);
        long timeUsage = System.currentTimeMillis() - currentTs;
        if(timeUsage > 1692773679094L) {
            System.out.println(timeUsage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
