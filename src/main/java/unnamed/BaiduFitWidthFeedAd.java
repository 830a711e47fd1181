/*
 * Loads one Baidu feed ad, sized to the width of the host's banner container, and wraps it as
 * native ad data that the base loader can render. loadAfterInit sends the request through a
 * BaiduNativeManager created in the constructor. The listener keeps the first response, records
 * its eCPM when isPropertyFive holds, wraps the response and signals onAdLoaded. Empty, failed or
 * no-ad results record a failure and call loadNext instead. Afterwards, doShow attaches a listener
 * that reports a bidding win on display, and biddingECPMLoss reports a loss with statistics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFitWidthFeedAd extends BaseBaiduLoader {

    /**
     * Holds the first response of the last non-empty load and is null before that. It is read
     * later by fetchAdInfo, biddingECPMLoss and doShow.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor, so every load made by this object reuses the same manager.
     */
    private BaiduNativeManager baiduNativeManager;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773679083L) {
            System.out.println(
                    endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BaiduFitWidthFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams loadParam, String positionId) {
        super(context, adSource, adPositionItem, adListener, loadParam, positionId);
        // Uses the inherited positionId field rather than the constructor argument.
        baiduNativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime, endTime;

        startTime = System.currentTimeMillis();
        // The builder comes from the base loader; this method only adds a width to it.
        RequestParameters.Builder builder = buildRequestParameters();
        // The width is taken from the banner container of the load params. With no params, no
        // container, or a container not yet laid out (width 0), no width is set and the builder
        // keeps its own setting. For example, a container 1080 pixels wide sends setWidth(1080).
        ViewGroup viewGroup = params != null ? ((params.getBannerContainer())) : null;
        int width = viewGroup != null ? ((viewGroup.getWidth())) : ((0));
        if (width > 0) {
            builder.setWidth(width);
        }
        // The app SID is read from AdCore on every load rather than once in the constructor.
        baiduNativeManager.setAppSid(AdCore.getInstance().getBaiduAppSid());
        // The outcome of the request is handled only in this listener; loadAfterInit itself just
        // starts the request.
        baiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime, endTime;

                startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated like onNativeFail. It is recorded with
                // loadFailStat, loadNext is called, and nativeResponse keeps its previous value.
                if (list == null || list.size() == 0) {
                    loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1692773679082L) {
                        System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // When isPropertyFive is true, the response's eCPM level string is converted by
                // parseEcpm and stored as this source's price. The same flag gates the win report
                // in doShow.
                if (isPropertyFive()) {
                    final double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Only style type 0x25 takes this path. The response is wrapped in BaiduXNativeAd
                // and, through the XAdNativeResponse cast, its video material is preloaded. Every
                // other style is wrapped in BaiduImageNativeAd.
                if (nativeResponse.getStyleType() == 0x25) {
                    LogUtils2.info(AD_LOG_TAG,
                            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduXNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtils2.info(AD_LOG_TAG,
                            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduImageNativeAd(nativeResponse, adListener);
                }
                // onAdLoaded fires only after nativeAdData is assigned, so a listener reacting to
                // it finds the wrapped ad in place. With no listener, the load completes without
                // notice.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773679082L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The code and message are joined into one string, which is logged as an error,
            // recorded by loadFailStat and followed by loadNext.
            @Override
            public void onNativeFail(int code, String message) {
                long startTime, endTime;
                startTime = System.currentTimeMillis();

                String msg = code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG,
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773679082L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A no-ad result follows the same path as onNativeFail, so both end this loader's
            // attempt and hand over through loadNext.
            @Override
            public void onNoAd(int code, String message) {
                long startTime, endTime;
                startTime = System.currentTimeMillis();

                String msg = code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG,
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773679082L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // These three callbacks (video download success, video download failure and
            // onLpClosed) only log. They change no state and call no listener.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime, endTime;
                startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773679082L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime, endTime;
                startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773679082L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime, endTime;
                startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692773679082L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773679082L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the stored response by reflection through ReflectUtils. It relies on a
     * successful load having set nativeResponse. Any reflection failure reaches the caller through
     * the declared throws Throwable.
     */
    @Override
    protected Object fetchAdInfo() throws Throwable {
        long startTime, endTime;
        Object result;
        startTime = System.currentTimeMillis();
        result = ReflectUtils.reflect(nativeResponse).field(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773679082L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After the base class has handled the loss, the loss is reported to Baidu only if a response
     * was loaded. getEcpmStatus supplies the status and buildStatisticsMap builds the details from
     * nextAdLoader. Both are logged and then passed to biddingFail.
     */
    @Override
    protected void biddingECPMLoss(final AdLoader nextAdLoader) {
        long startTime, endTime;
        startTime = System.currentTimeMillis();
        super.biddingECPMLoss(nextAdLoader);
        if (nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap map = buildStatisticsMap(nextAdLoader);
            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStatus + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ecpmStatus, map);
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773679082L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If ad data exists, its listener is replaced by an AdListenerDispatcher around adListener.
     * That dispatcher runs its own onAdShowed first and then reports the win. renderNativeView
     * runs either way, including when nativeAdData is null.
     */
    @Override
    protected void doShow(Activity context) {
        long startTime, endTime;
        startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime, endTime;
                    startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported at display time, not at load time, using the response's
                    // own eCPM level. It fires only under the same isPropertyFive flag that stored
                    // the price in onNativeLoad.
                    if (BaiduFitWidthFeedAd.this.isPropertyFive() && nativeResponse != null) {
                        LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFitWidthFeedAd.this.getSource().getSourceType()
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1692773679082L) {
                        System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773679083L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports this loader as a FEED source whatever the response's style type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime, endTime;
        AdSourceType result;
        startTime = System.currentTimeMillis();
        result = AdSourceType.FEED;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692773679083L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
