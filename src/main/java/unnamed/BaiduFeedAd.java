/*
 * Loads one Baidu native feed ad for a placement through BaiduNativeManager. It wraps the first
 * returned response in either a video-capable or an image native ad object and tells the shared ad
 * listener it loaded. An empty result, a load error or a no-fill callback records the failure and
 * hands off to the next source via loadNext. The loaded NativeResponse is kept in a field and
 * reused by later steps: ECPM pricing when isPropertyFive holds, the reflective info lookup, the
 * bidding-loss report and the win report on show. A load through loadAfterInit must therefore
 * succeed before those steps have a response to act on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseBaiduLoader {
    /**
     * Holds the first response of the latest successful load and stays null until onNativeLoad
     * gets a non-empty list, which is why biddingECPMLoss and the show callback check it before
     * use.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor and bound to positionId, so every load on this instance
     * reuses the same manager.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Returns the base loader's answer unchanged and adds no condition of its own.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public BaiduFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        // positionId is read after super returns, so the base constructor must already have set it
        // from the given config.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the base builder, and the app SID is taken from the AdCore
        // singleton just before the request. The call returns at once, and results arrive later
        // through the anonymous FeedAdListener.
        RequestParameters requestParameters = buildRequestParameters().build();
        this.nativeManager.setAppSid(AdCore.getInstance().getBaiduAppSid());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.debug(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failed load: the failure is recorded, the
                // next source is tried and onAdLoaded does not fire.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd.this.loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773679074L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any further entries in the list are
                // ignored.
                BaiduFeedAd.this.nativeResponse = list.get(0);
                // When isPropertyFive holds, the SDK's ECPM level string is parsed into a number
                // and stored as this source's current price, so it is set before the listener
                // hears of the load.
                if (BaiduFeedAd.this.isPropertyFive()) {
                    BaiduFeedAd baiduFeedAd = BaiduFeedAd.this;
                    double ecpm = baiduFeedAd.parseEcpm(baiduFeedAd.nativeResponse.getECPMLevel());
                    baiduFeedAd.setCurADSourceEcpmPrice(ecpm);
                }
                // Style type 37 selects BaiduXNativeAd and starts a video material preload. The
                // cast assumes responses of that style are XAdNativeResponse instances. Every
                // other style gets BaiduImageNativeAd.
                if (BaiduFeedAd.this.nativeResponse.getStyleType() == 37) {
                    LogUtils2.debug(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd.this.nativeAdData = new BaiduXNativeAd(BaiduFeedAd.this.context, BaiduFeedAd.this.nativeResponse, BaiduFeedAd.this.adListener);
                    ((XAdNativeResponse) BaiduFeedAd.this.nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtils2.debug(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd.this.nativeAdData = new BaiduImageNativeAd(BaiduFeedAd.this.nativeResponse, BaiduFeedAd.this.adListener);
                }
                // adListener may be null here, and the wrapped ad data is still stored so a later
                // show can use it.
                if (BaiduFeedAd.this.adListener != null) {
                    BaiduFeedAd.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK code and message are joined into one string that feeds both the error
                // log and the failure stats.
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtils2.error(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure is recorded for this source before loadNext moves on to the next
                // one.
                BaiduFeedAd.this.loadFailStat(message);
                BaiduFeedAd.this.loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A no-fill result is handled exactly like onNativeFail: it is logged, recorded and
            // followed by loadNext.
            @Override
            public void onNoAd(int code, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtils2.error(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                BaiduFeedAd.this.loadFailStat(message);
                BaiduFeedAd.this.loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The video download and landing page close callbacks only log; they neither change
            // load state nor notify the listener.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.debug(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.debug(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.debug(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object fetchAdInfo() throws Throwable {
        // Reads one named field of nativeResponse through ReflectUtils and returns the object it
        // holds. Any reflection failure reaches the caller through the declared throws Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the loaded response by reflection
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED, whether the response was wrapped as a video ad or an image ad.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base loss handling runs first. Only if a response was loaded is the SDK then told it
        // lost, with the status from getEcpmStatus and statistics built from the loader passed in.
        super.biddingECPMLoss(adLoader);
        if (this.nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap statisticsMap = buildStatisticsMap(adLoader);
            // The same status and map that go to biddingFail are logged, together with the source
            // type and positionId.
            LogUtils2.info(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + statisticsMap.toString());
            this.nativeResponse.biddingFail(ecpmStatus, statisticsMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad data, no listener is installed, but the view is still rendered below.
        if (this.nativeAdData != null) {
            // The dispatcher wraps adListener, so the impression reaches the outer listener
            // through super.onAdShowed before any win report; the second argument is passed as
            // null.
            this.nativeAdData.setListener(new AdListenerDispatcher(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported only for priced sources with a loaded response, and the
                    // response's own ECPM level is passed back as the winning price.
                    if (BaiduFeedAd.this.isPropertyFive() && BaiduFeedAd.this.nativeResponse != null) {
                        LogUtils2.info(BaiduFeedAd.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773679075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The style value is set before renderNativeView runs, so it is already in place during
        // rendering.
        this.adStyle = 2;
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
