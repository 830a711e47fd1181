/*
 * Wraps a template-rendered banner ad from the ad SDK behind the BaseAdWorker lifecycle: a bid
 * token request, loading, showing, reading raw ad info, and destroy. loadAd builds an AdSlot and
 * asks the SDK for one express ad. It keeps the first ad returned and renders it. onAdLoaded is
 * reported only after rendering succeeds, and that success is also where the rendered view and its
 * pixel size are stored. doShow later places that stored view into the banner container from
 * params. destroy releases the SDK ad and clears it, which makes getAdInfoJson return null from
 * then on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public class TTExpressBannerAd extends BaseAdWorker {
    
    /**
     * The ad returned by the last successful load; set in onNativeExpressAdLoad, read by doShow
     * and getAdInfoJson, and nulled by destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built once per load and attached before render(); doShow attaches the same instance again,
     * so click and show events keep reaching adListener.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Set only in onRenderSuccess, so it stays null after a failed render and doShow then places
     * nothing.
     */
    private View adView;
    /**
     * Rendered size in pixels, converted from the dp values the SDK reports; both stay 0 until a
     * render succeeds, and doShow then adds the view without explicit size.
     */
    private int adWidth, adHeight;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long stamp0 = System.currentTimeMillis();
        JSONObject jsonObject =  getAdInfoJson();
        long stamp1 = System.currentTimeMillis();
        if ((stamp1 - stamp0) > 1692773678978l) {
            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public TTExpressBannerAd(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adMarkup) {
        super(ctx, config, positionConfigItem, adListener, params, adMarkup);
    }

    @Override
    protected String getBidToken() {
        long stamp0 = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        long stamp1 = System.currentTimeMillis();
        if ((stamp1 - stamp0) > 1692773678978l) {
            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long stamp0 = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long stamp0 = System.currentTimeMillis();
                // Records the SDK error code and message as the failure reason before moving on.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long stamp1 = System.currentTimeMillis();
                if ((stamp1 - stamp0) > 1692773678977l) {
                    System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long stamp2 = System.currentTimeMillis();
                // A null or empty result is treated as a failure and goes to loadNext(), but no
                // loadFailStat entry is recorded here.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long stamp3 = System.currentTimeMillis();
                    if ((stamp3 - stamp2) > 1692773678977l) {
                        System.out.println(stamp3 - stamp2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot.
                expressAd = ads.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                // The tracker gets this worker, so download progress for the ad can be tied back
                // to it.
                expressAd.setDownloadListener(new AppDownloadTracker(TTExpressBannerAd.this));
                // The listener must be in place before render() below, because the render results
                // come back only through it.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int i) {
                        long stamp0 = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long stamp1 = System.currentTimeMillis();
                        if ((stamp1 - stamp0) > 1692773678977l) {
                            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long stamp0 = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long stamp1 = System.currentTimeMillis();
                        if ((stamp1 - stamp0) > 1692773678977l) {
                            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long stamp0 = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure is handled like a load failure, so onAdLoaded is never
                        // reported for an ad that could not be drawn.
                        loadNext();
                        long stamp1 = System.currentTimeMillis();
                        if ((stamp1 - stamp0) > 1692773678977l) {
                            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long stamp0 = System.currentTimeMillis();
                        adView = view;
                        // The SDK reports size in dp; converting to px here lets doShow pass the
                        // values straight into LayoutParams.
                        adWidth = DisplayUtils.dpToPx(width);
                        adHeight = DisplayUtils.dpToPx(height);
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long stamp1 = System.currentTimeMillis();
                        if ((stamp1 - stamp0) > 1692773678977l) {
                            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Starts rendering; the outcome arrives later in onRenderSuccess or onRenderFail.
                expressAd.render();
                long stamp4 = System.currentTimeMillis();
                if ((stamp4 - stamp2) > 1692773678977l) {
                    System.out.println(stamp4 - stamp2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long stamp1 = System.currentTimeMillis();
        if ((stamp1 - stamp0) > 1692773678978l) {
            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks for an ad as wide as the banner container's inner width, in dp. It falls back to 320 dp
     * when there is no params, no container, or no measured width. For a container 1080 px wide
     * with 20 px padding on each side, 1040 px goes to pxToDp. A container that is not laid out
     * yet has width 0, so it takes the 320 fallback.
     */
    private AdSlot buildAdSlot() {
        long stamp0 = System.currentTimeMillis();
        int expectResultWidth;
        if (params == null || params.getBannerContainer() == null)
            expectResultWidth = 320;
        else {
            ViewGroup vg = params.getBannerContainer();
            int width = vg.getWidth() - vg.getPaddingLeft() - vg.getPaddingRight();
            if (width > 0)
                expectResultWidth = DisplayUtils.pxToDp(width);
            else {
                expectResultWidth = 320;
            }
        }
        // Height is given as 0 here; the real rendered height is only known later from
        // onRenderSuccess.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(expectResultWidth, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320);

        // A non-empty adMarkup means the load answers a bid, so the markup is attached to the
        // slot.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // The base class gets the builder after all local settings and just before build, so any
        // value it sets replaces the ones above.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long stamp1 = System.currentTimeMillis();
        if ((stamp1 - stamp0) > 1692773678978l) {
            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        long stamp0 = System.currentTimeMillis();
        // Without an activity nothing is attached, because the dislike callback and the wrapper
        // FrameLayout both need it.
        if (activity == null) {
            LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long stamp1 = System.currentTimeMillis();
            if ((stamp1 - stamp0) > 1692773678978l) {
                System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (expressAd != null) {
            // Listeners are attached to the ad again at show time, and the dislike callback is
            // added only here since it needs the showing activity.
            expressAd.setDownloadListener(new AppDownloadTracker(TTExpressBannerAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long stamp0 = System.currentTimeMillis();
                    // When the user dismisses the ad, its view is detached and adListener is told
                    // the ad closed; the null check covers a destroy() that already cleared the
                    // ad.
                    if (expressAd != null) {
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long stamp1 = System.currentTimeMillis();
                    if ((stamp1 - stamp0) > 1692773678978l) {
                        System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long stamp0 = System.currentTimeMillis();
                    long stamp1 = System.currentTimeMillis();
                    if ((stamp1 - stamp0) > 1692773678978l) {
                        System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long stamp0 = System.currentTimeMillis();
                    long stamp1 = System.currentTimeMillis();
                    if ((stamp1 - stamp0) > 1692773678978l) {
                        System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The view is added only when a render succeeded, it has no parent yet and a container
        // exists. Android's addView throws if a child already has a parent, so a repeated doShow
        // adds nothing.
        if (adView != null && adView.getParent() == null && params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // A full-width, wrap-height wrapper is added to the container first, and the ad view
            // is centered inside it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            bannerContainer.addView(frameLayout, layoutParams);

            // If a render size is known, the ad gets exactly that pixel size; otherwise it is
            // added with the FrameLayout's default parameters.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(adWidth, adHeight);
                layoutParams2.gravity = Gravity.CENTER;
                frameLayout.addView(adView, layoutParams2);
            } else {
                frameLayout.addView(adView);
            }
        }
        long stamp1 = System.currentTimeMillis();
        if ((stamp1 - stamp0) > 1692773678978l) {
            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's raw info by reflection on the SDK's implementation class
    protected JSONObject getAdInfoJson() throws Throwable {
        long stamp0 = System.currentTimeMillis();
        if (expressAd == null) {
            long stamp1 = System.currentTimeMillis();
            if ((stamp1 - stamp0) > 1692773678978l) {
                System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Picks the class that declares the field. If the superclass's first interface is
        // TTNativeExpressAd, the concrete class is used, otherwise its superclass.
        // getDeclaredField sees only fields declared on that exact class, not inherited ones.
        Class<?>[] interfaces = expressAd.getClass().getSuperclass().getInterfaces();
        Class<?> cls = interfaces != null && interfaces.length > 0 && interfaces[0] == TTNativeExpressAd.class ? expressAd.getClass() : expressAd.getClass().getSuperclass();

        // A missing field or method makes the reflection throw, and the error passes to the caller
        // through the throws clause.
        Field providerField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        providerField.setAccessible(true);
        Object providerObject = providerField.get(expressAd);
        Method jsonMethod = providerObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The invoked method's result is cast to JSONObject, so any other return type fails with
        // ClassCastException.
        JSONObject ret = (JSONObject) jsonMethod.invoke(providerObject);
        long stamp1 = System.currentTimeMillis();
        if ((stamp1 - stamp0) > 1692773678978l) {
            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void destroy() {
        long stamp0 = System.currentTimeMillis();
        // The base class is torn down first; after that the SDK ad is destroyed and nulled, so
        // getAdInfoJson returns null and the dislike handler skips view removal.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long stamp1 = System.currentTimeMillis();
        if ((stamp1 - stamp0) > 1692773678978l) {
            System.out.println(stamp1 - stamp0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
