/*
 * Loads one native express ad through the ad SDK, reports its lifecycle to the inherited
 * adListener, takes part in price bidding and shows the ad inside the banner container from the
 * worker params. The listener built in loadAd stores the first returned view in nativeAdView.
 * Bidding notices, showing, destroying and the reflective advertiser lookup all work on that
 * stored view, and the null-checked methods do nothing before a successful load. When no ad
 * arrives, control passes to loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdContainerHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAd extends GdtRewardVideoLoader {
    /**
     * Set only in onADLoaded, to the first view of the result list; null until then, and each
     * later load that returns ads replaces it.
     */
    private NativeExpressADView nativeAdView;


    /**
     * Delegates to readAdvertiserInfo, so anything thrown during the reflective walk reaches the
     * caller unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertiserInfo();
    }

    public GdtNativeExpressAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener baseAdListener, AdWorkerParams adWorkerParams, String positionId){
        super(ctx, adSource, positionConfigItem, baseAdListener, adWorkerParams, positionId);

    }

    @Override
    protected void loadAd() {
        // Every callback logs; only load, exposure, click, close and no-ad change state or notify
        // adListener, and each checks adListener for null first.
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill: the next source is tried, loadSucceed
                // stays unset and onAdLoaded is not called.
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                    return;
                }
                nativeAdView = adList.get(0);
                AdData adData = nativeAdView.getBoundData();
                // The bid price comes from the bound data's eCPM and eCPM level; when no data is
                // bound, applyBiddingPrice is not called.
                if(adData != null) applyBiddingPrice(adData.getECPM(), adData.getECPMLevel());
                applyPlacementRequestId(nativeAdView.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Tracking is sent before moving on to loadNext, and the failure stat joins the
                // SDK error code and message with a decoded string.
                sendTrackingRequest("", 0, 3);

                loadNext();

                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        ContextWrapper ctx = application;
        // prefer the activity context when one is available
        if (activity != null) {
            ctx = activity;
        }
        // 320 dp is used when no container is set or when it has no measured width yet.
        int adWidthDp = 320;
        // fit the ad to the banner container's inner width when it is known
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup adContainer = params.getBannerContainer();
            int padding = adContainer.getPaddingLeft() + adContainer.getPaddingRight();
            // Example: a 1080 px wide container with 40 px padding on each side gives 1000 px,
            // which px2dp turns into about 333 dp at a density of 3. An unlaid-out container has
            // width 0, so the result is 0 or negative and the 320 default stays.
            int containerWidthPx = (adContainer.getWidth() - padding);
            if (containerWidthPx > 0) {
                adWidthDp = SizeUtils.px2dp(containerWidthPx);
            }
        }

        NativeExpressAD nativeExpressAD;

        // Without a bid token the plain constructor is used; with one, the token is passed to the
        // SDK as a fifth argument.
        if (TextUtils.isEmpty(bidToken)) {
            nativeExpressAD = new NativeExpressAD(ctx, new ADSize(adWidthDp, ADSize.AUTO_HEIGHT),
                    this.positionId, nativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(ctx, new ADSize(adWidthDp, ADSize.AUTO_HEIGHT),
                    this.positionId, nativeExpressADListener, bidToken);
        }

        // Video creatives start muted.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(videoOption);
        // Requests a single ad, which is why onADLoaded only uses the first element of the list.
        nativeExpressAD.loadAD(1);
    }

    @Override
    protected void notifyBiddingWin() {
        if (nativeAdView != null) {
            // Sends biddingPrice to the SDK as the winning price.
            nativeAdView.sendWinNotification(biddingPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void onBiddingResult(String rivalWinSource, int priceInCent) {
        if (nativeAdView != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rivalWinSource
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceInCent);
            // Reports the loss with the rival's price in cents and the name of the rival source.
            nativeAdView.sendLossNotification(priceInCent, 1, rivalWinSource);
        }
    }

    @Override
    protected void doShow(Activity ctx) {
        // The null-parent check stops the view from being added twice: once it is attached, later
        // doShow calls do nothing.
        if(nativeAdView != null && nativeAdView.getParent() == null && params != null) {
            ViewGroup bannerContainer  = params.getBannerContainer();
            if(bannerContainer != null) {

                // Render results only reach the log through onRenderSuccess and onRenderFail;
                // showing does not wait for them.
                nativeAdView.render();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the wrapper spans the container's
                // width, while the ad keeps its own size and sits centered inside it.
                FrameLayout.LayoutParams touchViewParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout touchView = new FrameLayout(ctx);
                touchViewParams.gravity = Gravity.CENTER;
                bannerContainer.addView(touchView, touchViewParams);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                lp.gravity = Gravity.CENTER;
                touchView.addView(nativeAdView, lp);
                // AdContainerHelper gets the wrapper, the ad view and destroyAd as a callback, so
                // releasing the SDK view is tied to that helper.
                AdContainerHelper.attach(touchView, nativeAdView, this::destroyAd);

            }
        }
    }

    /**
     * Releases the SDK view but keeps the reference, so nativeAdView stays non-null afterwards.
     */
    private void destroyAd(){
        if(nativeAdView != null){
            nativeAdView.destroy();
        }
    }

    // walks nested fields of the ad view by reflection to reach the advertiser info
    protected JSONObject readAdvertiserInfo() throws Throwable{
        // Each step reads a field from the class of the previous object.
        Object outerValue = ReflectUtil.getFieldValue(nativeAdView, nativeAdView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middleValue = ReflectUtil.getFieldValue(outerValue, outerValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerValue = ReflectUtil.getFieldValue(middleValue, middleValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the innermost object's class; a value of
        // another type fails the cast with ClassCastException.
        return (JSONObject) ReflectUtil.getFieldValue(innerValue, innerValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
