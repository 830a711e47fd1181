/*
 * Loads one native ad through the GDT NativeUnifiedAD SDK, wraps it for display, and takes part in
 * price bidding. loadAd registers a listener and asks for a single ad. On success, the listener
 * stores the first item in nativeAd, applies its eCPM and request id, builds a NativeUnifiedAdView
 * and notifies adListener. An empty result or an SDK error hands off to loadNext instead. The
 * stored nativeAd is then shared by showing, win and loss notices, resume, destroy and the
 * reflective read of raw ad JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

public class GdtNativeAdWorker extends GdtRewardVideoLoader {
    /**
     * First ad item from the latest successful load, null until onADLoaded gets a non-empty list.
     * Every method except getRawAdInfo checks it for null before use.
     */
    private NativeUnifiedADData nativeAd;


    /**
     * Returns whatever getRawAdInfo yields, unchanged. Any Throwable from the reflective read
     * passes straight to the caller. The surrounding timing only prints when the elapsed time
     * exceeds the fixed threshold.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject rawAdInfo = getRawAdInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdInfo;
    }

    /**
     * Passes every argument to the parent loader and adds no state of its own.
     */
    public GdtNativeAdWorker(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams loadParam, String reqId) {
        super(context, sdkSupplier, positionConfigItem, adListener, loadParam, reqId);
    }

    /**
     * The listener is built first because both NativeUnifiedAD constructors take it. Results come
     * back only through its callbacks, never as a return value of this method.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedAD nativeAD;
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Failure path: it sends the tracking call with arguments "", 0 and 3, logs the
                // SDK error code and message, and moves on to the next source with loadNext. It
                // then records a failure stat built from the same code and message.
                long currentTimeMillis2 = System.currentTimeMillis();
                sendTrackingRequest("", 0, 3);
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1692773678811L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Only the first item is used. A null or empty list falls through to loadNext
                // below without any failure stat.
                if (list != null && !list.isEmpty()) {
                    nativeAd = list.get(0);
                    // The price and level are applied before the view is built, so bidding has the
                    // value as soon as onAdLoaded fires.
                    applyBiddingPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyPlacementRequestId(nativeAd.getExtraInfo());
                    VideoOption videoOption = null;
                    // A mutedConfig of 0 leaves videoOption null, so the SDK defaults apply. A
                    // value of 1 mutes both autoplay and the detail page. Any other non-zero
                    // value, such as 2, gives muted = false and plays with sound.
                    if (mutedConfig != 0) {
                        boolean muted = mutedConfig == 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }
                    nativeAdData = new NativeUnifiedAdView(nativeAd, videoOption,
                            sceneAdId, getSource().getSourceType(), positionId, adListener);
                    // loadSucceed is set before onAdLoaded, so listener code already sees the load
                    // as succeeded. The null check lets a worker run without a listener.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1692773678811L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                loadNext();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1692773678811L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A null or empty bidToken uses the plain constructor. Otherwise the token goes to the SDK
        // so that this load serves that bid.
        if (TextUtils.isEmpty(bidToken)) {
            nativeAD = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener);
        } else {
            nativeAD = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, bidToken);
        }
        // The argument 1 requests a single ad, which matches the code above that reads only index
        // 0.
        nativeAD.loadData(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The dispatcher forwards to adListener. Its onAdShowed override adds nothing beyond
        // super. renderNativeInteraction runs even when nativeAdData is null, for example when no
        // ad has loaded.
        if (this.nativeAdData != null) {
            this.nativeAdData.setListener(new AdListenerDispatcher(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    super.onAdShowed();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1692773678811L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports the win at biddingPrice. With no loaded ad, nothing is sent.
        if (this.nativeAd != null) {
            this.nativeAd.sendWinNotification(this.biddingPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's resume runs first, then the SDK ad is resumed if one was loaded.
        super.onResume();
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's cleanup runs before the SDK ad is destroyed. The nativeAd field itself
        // keeps its reference afterwards.
        super.onDestroy();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingResult(String winUrl, int highestEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is logged first, then a loss notice goes out with the highest competing eCPM,
        // reason code 1 and the winner's URL. Nothing happens if no ad was loaded.
        if (this.nativeAd != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpm);
            this.nativeAd.sendLossNotification(highestEcpm, 1, winUrl);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's internal ad JSON through a chain of reflected fields.
    protected JSONObject getRawAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three reflected fields in turn. The first is read on nativeAd's own class and the
        // second on the class of the value it yields. The third is declared on the superclass of
        // the second value, and its result is cast to JSONObject. nativeAd must already be loaded,
        // because its getClass is called without a null check.
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        Object fieldValue = ReflectUtil.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup uses getSuperclass because this field is declared on the parent type, not on
        // the runtime class of the second value.
        JSONObject jSONObject = (JSONObject) ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678811L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
