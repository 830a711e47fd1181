/*
 * Loads a single banner express ad through the openadsdk, renders it, and later places its view
 * into the banner container supplied in params. loadAd builds a slot, takes the first returned ad,
 * and attaches download and interaction listeners before calling render. onAdLoaded reaches
 * adListener only after a successful render, while load and render failures hand over to the next
 * source through loadNext. doShow attaches the kept ad view and registers a dislike callback that
 * detaches it and reports a close. onDestroy releases the ad so later show calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TTBannerAdWorker extends BaseAdWorker {
    private boolean mIsClick;
    private boolean mIsNotifyShowEvent;

    /**
     * Set only by a successful load and cleared in onDestroy; doShow and fetchExpressAdInfo both
     * read it.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Kept in a field so doShow can reattach the same interaction listener that was set at load
     * time.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Passed unchanged as the accepted height in buildAdSlot unless a subclass assigns another
     * value.
     */
    protected int expressHeight =0;

    public TTBannerAdWorker(Context context,
                            AdSource adSource,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener,
                            AdWorkerParams params,
                            String requestId) {
        super(context, adSource, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected String getBidToken() {
        // Built by the same buildAdSlot as loadAd, so the token request uses the same position,
        // size and markup settings as the real load.
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure reason joins the SDK error code and message before moving on to the
                // next source.
                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as a failed load, just like onError.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot.
                expressAd = ads.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadTracker(TTBannerAdWorker.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Both flags are reset on each impression.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure also moves to the next source, so onAdLoaded is never
                        // reported for an ad that could not render.
                        loadNext();
                        LogUtils2.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Rendering runs asynchronously and ends in either onRenderSuccess or onRenderFail
                // on the listener set just above.
                expressAd.render();
            }
        });
    }


    /**
     * Width comes from the banner container's inner width converted with DisplayUtils.pxToDp. For
     * example, a container 300 px wide with 16 px padding on each side gives 268 px to convert,
     * while one only 20 px wide gives -12 and falls back to 320, as does a container that has not
     * been laid out yet and reports 0.
     */
    private AdSlot buildAdSlot() {
        int expressWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int containerWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();

            if (containerWidth <= 0) {
                expressWidth = 320;
            } else {
                expressWidth = DisplayUtils.pxToDp(containerWidth);// //固定的单位是dp
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, this.expressHeight)//设置view接受的size,单位为dp
                .setImageAcceptedSize(640, 320)//单位是px
                ;
        // With a bid markup present, the slot loads that specific bid result instead of a plain
        // request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base class hook runs last, so it can change any setting made above.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        // The getParent check stops the view from being added twice; Android's addView throws
        // IllegalStateException for a child that already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                expressAd.setDownloadListener(new AppDownloadTracker(TTBannerAdWorker.this));
                expressAd.setExpressInteractionListener(expressInteractionListener);

                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (expressAd != null) {
                            // After removal the view has no parent again, so a later doShow could
                            // attach it once more.
                            ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field makes doShow a no-op after destroy.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return fetchExpressAdInfo();
    }

    // Reads the SDK's internal ad data via reflection
    protected JSONObject fetchExpressAdInfo() throws Throwable {

        final String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        Class expressAdImpl = expressAd.getClass();
        // getDeclaredField searches only the runtime class itself, not its superclasses; a missing
        // field throws NoSuchFieldException, and a null expressAd throws NullPointerException,
        // both passed to the caller.
        Field innerField = expressAdImpl.getDeclaredField(fieldName);
        innerField.setAccessible(true);

        final Object innerObject = innerField.get(expressAd);
        Class innerClass = innerObject.getClass();

        // The method is looked up with no parameters, and its result is cast to JSONObject, so any
        // other return type throws ClassCastException.
        Method jsonMethod = innerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject rawJson = (JSONObject) jsonMethod.invoke(innerObject);

        return rawJson;
    }

}
