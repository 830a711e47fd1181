/*
 * Loads one draw-feed express ad through the TTAdSdk loader, renders it, and later puts its view
 * into the banner container from the worker params. loadAd builds the request with createAdSlot2;
 * its callback keeps the first ad in expressAd, attaches download and interaction listeners, then
 * calls render. A render success reports onAdLoaded, while a load error, an empty result or a
 * render failure hands off to loadNext. doShow, getNativeAdJson and getAdvertisersInformation all
 * read expressAd, so they rely on a load having succeeded; destroy releases the ad and clears the
 * field. getBidToken builds the same slot to ask the SDK for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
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

public class TTExpressBannerAdWorker extends BaseAdWorker {

    /**
     * Set only in the load callback and cleared in destroy; doShow and destroy check it for null,
     * but getNativeAdJson dereferences it directly.
     */
    TTNativeExpressAd expressAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable  {
        long current = System.currentTimeMillis();
        // Any failure inside getNativeAdJson, such as a NullPointerException when no ad has
        // loaded, propagates to the caller through the throws Throwable clause.
        JSONObject nativeAdJson = getNativeAdJson();
        long cast = System.currentTimeMillis() - current;
        if (cast > 1692773678979L) {
            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return nativeAdJson;
    }

    public TTExpressBannerAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener,
                            AdWorkerParams params, String adNetworkId) {
        super(ctx, adSource, position, adListener, params, adNetworkId);
    }

    @Override
    protected String getBidToken(){
        long current = System.currentTimeMillis();
        // Uses the same slot builder as loadAd, so the token is requested with the same code id
        // and sizes as the later load.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot2(), true, 9);
        long cast = System.currentTimeMillis() - current;
        if (cast > 1692773678979L) {
            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return bidToken;
    }

    @Override
    protected void loadAd() {
        long current = System.currentTimeMillis();
        // The slot is built when the load starts, so the container size is measured at that
        // moment, not when the ad is shown.
        AdSlot adSlot = createAdSlot2();
        TTAdNative adNativeLoader = createAdNative2();
        // Results arrive later in the listener, so the timing around this call covers only issuing
        // the request.
        adNativeLoader.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long current = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The error code and message are joined into the failure stat before loadNext
                // moves on.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();

                long cast = System.currentTimeMillis() - current;
                if (cast > 1692773678979L) {
                    System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long current = System.currentTimeMillis();
                // A null or empty list is treated as no fill: loadNext runs without a failure stat
                // being recorded.
                if (list == null || list.size() == 0) {
                    loadNext();

                    long cast = System.currentTimeMillis() - current;
                    if (cast > 1692773678979L) {
                        System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                    return;
                }
                // Only the first ad is used, which matches the slot asking for one ad through
                // setAdCount(1).
                expressAd = list.get(0);

                applyRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                // The tracker gets the outer worker, not the anonymous listener, through
                // TTExpressBannerAdWorker.this.
                expressAd.setDownloadListener(new AppDownloadTracker(TTExpressBannerAdWorker.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long current = System.currentTimeMillis();
                        // adListener may be null, so each callback checks it before forwarding the
                        // event.
                        if(adListener != null){
                            adListener.onAdClicked();
                        }

                        long cast = System.currentTimeMillis() - current;
                        if (cast > 1692773678978L) {
                            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long current = System.currentTimeMillis();
                        if(adListener != null){
                            adListener.onAdShowed();
                        }

                        long cast = System.currentTimeMillis() - current;
                        if (cast > 1692773678978L) {
                            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long current = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                        // The failure stat here carries the render error code i and message s, and
                        // it is recorded after loadNext has already been called.
                        loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                        long cast = System.currentTimeMillis() - current;
                        if (cast > 1692773678978L) {
                            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long current = System.currentTimeMillis();
                        if(adListener != null){
                            // Loaded is reported only after rendering succeeds, not when the ad
                            // data arrives, so the view exists by the time doShow adds it.
                            adListener.onAdLoaded();
                        }

                        long cast = System.currentTimeMillis() - current;
                        if (cast > 1692773678978L) {
                            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }
                });

                // The outcome of render comes back through onRenderSuccess or onRenderFail on the
                // listener set above.
                expressAd.render();

                long cast = System.currentTimeMillis() - current;
                if (cast > 1692773678979L) {
                    System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }

            }

        });

        long cast = System.currentTimeMillis() - current;
        if (cast > 1692773678979L) {
            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    private AdSlot createAdSlot2(){
        long current = System.currentTimeMillis();

        // The app screen size is the default; the container size replaces it only when both
        // dimensions are positive, so a container measured at 1080x0 (not yet laid out) leaves
        // both values at the screen size.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        if(params != null){
            ViewGroup adContainer = params.getBannerContainer();
            if(adContainer != null) {
                //广告宽高是具体传入的view的大小
                int specifiedWidth = adContainer.getWidth();
                int specifiedHeight = adContainer.getHeight();
                if (specifiedWidth > 0 && specifiedHeight> 0) {
                    screenWidth = specifiedWidth;
                    screenHeight = specifiedHeight;
                }
            }

        }

        // The express view size is converted to dp with pxToDp, while the image size is passed in
        // raw pixels.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtils.pxToDp(screenWidth), DisplayUtils.pxToDp(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(1);
        // When a bid's ad markup is present it is attached to the slot, so the load serves that
        // bid's ad.
        if (!TextUtils.isEmpty(adMarkup)){
            builder.withBid(adMarkup);
        }
        // configureBuilder gets the builder after all defaults and any bid markup are set, just
        // before build.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();

        long cast = System.currentTimeMillis() - current;
        if (cast > 1692773678979L) {
            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        long current = System.currentTimeMillis();

        // The parent check keeps a view that already has a parent out of addView, which would
        // throw IllegalStateException, so repeated show calls add the view once.
        if(expressAd != null && expressAd.getExpressAdView().getParent() == null){
            if(params != null && params.getBannerContainer() != null){
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }

        }

        long cast = System.currentTimeMillis() - current;
        if (cast > 1692773678979L) {
            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    protected JSONObject getNativeAdJson() throws Throwable  {
        long current = System.currentTimeMillis();
        // reads the ad's JSON through a private field two superclasses up
        Field nf = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because a private field cannot be read through reflection without it.
        nf.setAccessible(true);
        Object nc = nf.get(expressAd);
        // getDeclaredMethod finds only methods declared on the value's own class, not inherited
        // ones, and the result is cast to JSONObject, so any other return type throws
        // ClassCastException.
        Method mt = nc.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject invoke = (JSONObject)mt.invoke(nc);
        long cast = System.currentTimeMillis() - current;
        if (cast > 1692773678979L) {
            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return invoke;
    }

    @Override
    public void destroy() {
        long current = System.currentTimeMillis();
        // The base cleanup runs first; nulling expressAd afterwards makes a later doShow do
        // nothing, while getNativeAdJson would throw a NullPointerException.
        super.destroy();
        if(expressAd != null){
            expressAd.destroy();
            expressAd = null;
        }

        long cast = System.currentTimeMillis() - current;
        if (cast > 1692773678979L) {
            System.out.println( cast + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

}
