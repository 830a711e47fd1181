/*
 * Loads a draw-style video feed ad from the ByteDance ad SDK for one ad position and fits it into
 * the shared BaseAdWorker flow. loadAd requests the ad, keeps the first result in drawFeedAd,
 * wraps it as the worker's nativeAdData and notifies the listener; an error or an empty result
 * instead calls loadNext and records a failure stat. Later steps depend on that stored ad:
 * wrapperRender picks a VideoDrawStyle for the banner container, doShow renders it, and
 * getAdvertisersInformation reads raw JSON out of the SDK object by reflection. destroy releases
 * the SDK ad before the base cleanup runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

/**
 * doShow, getExtraJson and getAdvertisersInformation dereference drawFeedAd, so they rely on a
 * successful load having happened first.
 */
@Deprecated
public class TtDrawFeedAdLoader extends BaseAdWorker {
    /**
     * Set only on a successful load, to the first returned ad; null until then, and released by
     * destroy.
     */
    private TTDrawFeedAd drawFeedAd;

    public TtDrawFeedAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String preUuid) {
        super(context, sourceConfig, positionConfigItem, adListener, params, preUuid);
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.createAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh slot and loads through the worker's native loader; the result arrives
        // later in the listener, so this method returns before any ad is available.
        this.createAdNative2().loadDrawFeedAd(this.createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Moves on to the next source first, then records the failure as the code joined
                // to the message, so code 40001 with message m gives "40001", a separator, then
                // "m".
                TtDrawFeedAdLoader.this.loadNext();
                TtDrawFeedAdLoader.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                LogUtils2.info(TtDrawFeedAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773678990L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is handled like onError, with loadNext and a failure stat,
                // but with a fixed reason and no log line.
                if (list != null && !list.isEmpty()) {
                    // Any ads after the first are ignored. Request ids are taken from the ad's
                    // media extra info and video interruption is enabled before the ad is wrapped,
                    // so the wrapper gets the configured ad.
                    TtDrawFeedAdLoader.this.drawFeedAd = list.get(0);
                    TtDrawFeedAdLoader.this.applyRequestIds(TtDrawFeedAdLoader.this.drawFeedAd.getMediaExtraInfo());
                    TtDrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                    TtDrawFeedAdLoader.this.nativeAdData = new CsjNativeAdItem(TtDrawFeedAdLoader.this.drawFeedAd, TtDrawFeedAdLoader.this.adListener, TtDrawFeedAdLoader.this);
                    // The listener is optional; without one the ad is still stored and wrapped.
                    if (TtDrawFeedAdLoader.this.adListener != null) {
                        TtDrawFeedAdLoader.this.adListener.onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773678990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    TtDrawFeedAdLoader.this.loadNext();
                    TtDrawFeedAdLoader.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773678990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        INativeAdRender wrappedRender = super.wrapperRender(render);
        // A base render that is already a VideoDrawStyle is returned untouched, so a style is
        // never wrapped twice.
        if (wrappedRender instanceof VideoDrawStyle) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return wrappedRender;
        }

        ViewGroup container;
        if (this.params == null) {
            container = null;
        } else {
            container = this.params.getBannerContainer();
        }

        // Without params or a banner container there is nowhere to place the draw style, so the
        // base render is kept.
        if (container == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678990L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return wrappedRender;
        }

        // Button colors apply only when given: a null color array or a text color of 0 leaves the
        // style's defaults in place.
        VideoDrawStyle style = new VideoDrawStyle(this.application, container);
        if (this.params.getDrawVideoBtnColors() != null) {
            style.setBtnBackgroundColors(this.params.getDrawVideoBtnColors());
        }

        if (this.params.getDrawVideoBtnTextColor() != 0) {
            style.setBtnTextColor(this.params.getDrawVideoBtnTextColor());
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return style;
    }

    @Override
    protected void doShow(Activity rootActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity only skips linking an activity for app-download handling; rendering
        // still happens.
        if (rootActivity != null) {
            this.drawFeedAd.setActivityForDownloadApp(rootActivity);
        }

        this.renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Reads the ad's internal JSON data by reflection on its SDK base class
    protected JSONObject getExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two levels up from the runtime class because getDeclaredField does not search
        // superclasses. If the SDK class layout differs, this throws NoSuchFieldException or
        // NoSuchMethodException, a non-JSONObject result throws ClassCastException, and the throws
        // clause passes each of these to the caller.
        Field declaredField = this.drawFeedAd.getClass().getSuperclass().getSuperclass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(this.drawFeedAd);
        JSONObject extraJson = (JSONObject) fieldValue.getClass()
                .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(fieldValue);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraJson;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Guarded because destroy can run when no ad was ever loaded.
        if (this.drawFeedAd != null) {
            this.drawFeedAd.destroy();
        }

        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the reflected extra JSON unchanged; any reflection failure propagates to the
        // caller.
        JSONObject extraJson = this.getExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraJson;
    }
}
