/*
 * Loads and shows one interaction express ad through the ad SDK for a configured position. loadAd
 * builds an AdSlot, requests one ad and keeps the first result in expressAd. It then attaches a
 * download tracker and an interaction listener and calls render. The host listener hears
 * onAdLoaded only after rendering succeeds; load errors, empty results and render failures all go
 * to loadNext instead. getBidToken and loadAd share buildAdSlot, so both use the same slot
 * settings. doShow needs a loaded ad and reattaches the stored listener, and destroy releases the
 * ad and clears the reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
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

@Deprecated
public class NativeExpressAdWorker extends BaseAdWorker {
    /**
     * The one ad kept from the latest load that returned results. It is null before loading and
     * after destroy, and doShow and destroy both check for that. getMediaExtraInfo2 dereferences
     * it directly, so that path needs a loaded ad.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Style code read once from the position config in the constructor. getExpressHeight turns it
     * into the requested view height.
     */
    private int adStyle;
    /**
     * Listener built when a load returns an ad. doShow sets this same instance again, so show,
     * click and close events reach the host listener wired during loading. It is null until a load
     * returns at least one ad.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Hands back the media extra info read by reflection. Any failure in the reflective lookup
     * reaches the caller as a Throwable, not as a null result.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject info = getMediaExtraInfo2();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Everything but the style goes to the base class. The style is stored here because
     * getExpressHeight reads it during every buildAdSlot call.
     */
    public NativeExpressAdWorker(Context ctx, AdSource sdkAdSourceConfig, PositionConfigBean.PositionConfigItem config, IAdListener adListener,
                                 AdWorkerParams adWorkerParams, String logTag) {
        super(ctx, sdkAdSourceConfig, config, adListener, adWorkerParams, logTag);
        adStyle = config.getAdStyle();
    }

    /**
     * Asks the SDK manager for a bidding token for the same slot that loadAd would request, so the
     * token and the later load describe one configuration.
     */
    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot();
        String biddingToken = adManager.getBiddingToken(adSlot, true, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns as soon as the request is issued. The outcome arrives only through the listener
     * passed below, which either ends in loadNext or in a render.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        final TTAdNative adNative = createAdNative2();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A load error is logged, recorded as a failure stat with the code and message joined,
            // and then the chain moves on with loadNext.
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773678977L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is treated as a failure too, but without a failure stat;
                // only loadNext runs.
                if (list == null || list.size() == 0) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773678977L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, which matches the count of one set in buildAdSlot.
                expressAd = list.get(0);
                // Request ids are taken from the ad's media extra info right after loading, before
                // render or show.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadTracker(NativeExpressAdWorker.this));

                // Each host callback below is guarded by a null check on adListener, so a worker
                // without a listener still renders and shows.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678976L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678976L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678976L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678976L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678976L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                };

                // The listener is set before render is called, so the render result reaches
                // onRenderSuccess or onRenderFail above.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773678977L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests one ad at an express size 350 wide, with a height that follows the style, plus an
     * image size of 640 by 320. A non-empty adMarkup turns the slot into a bid request, and
     * configureBuilder runs last, so its settings are applied after these defaults.
     */
    private AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, getExpressHeight(350))//expect express view size
                .setImageAcceptedSize(640, 320);

        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    // Height of the express view for the configured ad style; 0 for any other style
    private int getExpressHeight(int expectExpressWidth) {
        long currentTimeMillis = System.currentTimeMillis();
        // Worked numbers for width 350: style 52 gives 350. Style 53 gives 350 / 2 * 3 = 175 * 3 =
        // 525. Style 54 gives 350 / 3 * 2 = 116 * 2 = 232, because integer division runs before
        // the multiply and drops the remainder.
        if (adStyle == 52) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678977L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return expectExpressWidth;
        } else if (adStyle == 53) {
            int height = expectExpressWidth / 2 * 3;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678977L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return height;
        } else if (adStyle == 54) {
            int height = expectExpressWidth / 3 * 2;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678977L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return height;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadTracker(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the media extra info from the ad's inner object via reflection
    protected JSONObject getMediaExtraInfo2() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();

        // getDeclaredField looks only at the ad's runtime class and not at its superclasses, so
        // the named field must be declared there, or NoSuchFieldException is thrown. Its value is
        // the inner object read next.
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object o = field.get(expressAd);

        // The inner object's declared no-argument method is invoked. Its result is cast to
        // JSONObject, so any other return type throws ClassCastException to the caller.
        Method method = o.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject res = (JSONObject) method.invoke(o);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
