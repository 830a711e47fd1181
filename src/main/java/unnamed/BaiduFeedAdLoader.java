/*
 * Requests a single Baidu native feed ad for the configured position, wraps the first response for
 * display, and reports bidding results back to that response. loadAfterInit starts the request. On
 * success its callback stores nativeResponse, builds nativeAdData and calls onAdLoaded. On failure
 * or an empty result it records a failure stat and moves on with loadNext. The stored
 * nativeResponse is shared state that biddingECPMLoss, fetchAdInfo and doShow read later, so their
 * reporting only works after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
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

/**
 * 百度信息流
 */
public class BaiduFeedAdLoader extends BaseBaiduLoader {

    /**
     * Holds the first response from the latest successful load. It stays null until onNativeLoad
     * gets a non-empty list, which is why both bidding reports check it first.
     */
    private NativeResponse nativeResponse;

    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                             AdWorkerParams loadParam, String posId) {
        super(context, adSource, positionConfigItem, adListener, loadParam, posId);

        // positionId comes from the base class, so this line relies on the super constructor
        // having set it. Each loader instance owns one manager bound to that position.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long filename = System.currentTimeMillis();
        // Marks this loader as a feed source, so the framework handles its result as a native feed
        // item.
        AdSourceType type = AdSourceType.FEED;
        long name = System.currentTimeMillis() - filename;
        if (name > 1692773679076L) {
            System.out.println(name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    //广告加载入口
    @Override
    protected void loadAfterInit() {
        long entryName = System.currentTimeMillis();
        // Request options come from the base builder. The app SID is read from AdCore and set on
        // the manager just before each request, so it reflects the current AdCore value.
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(AdCore.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long paramFileRootName = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as no fill. It gets the same handling as the SDK
                // failure callbacks: the failure stat is recorded and then the next source is
                // loaded.
                if (list == null || list.size() == 0) {
                    String noAdMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(noAdMsg);
                    loadNext();// 广告加载失败，加载下一个
                    long fileChmodMin = System.currentTimeMillis() - paramFileRootName;
                    if (fileChmodMin > 1692773679075L) {
                        System.out.println(fileChmodMin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // Only the first response is used; any further responses in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    if (isPropertyFive()) {
                        // The SDK reports eCPM as a level string, and parseEcpm turns it into a
                        // numeric price. This only happens when isPropertyFive holds.
                        double eCPMLevel = parseEcpm(nativeResponse.getECPMLevel());
                        // 广告数据对应的ecpm，更新到adWorker
                        setCurADSourceEcpmPrice(eCPMLevel);
                    }

                    // nativeAdData is assigned before onAdLoaded, so a listener that reacts by
                    // showing the ad already finds data for doShow.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);

                    // A null adListener only skips the notification; the loaded data is still kept
                    // for a later show.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long isClients = System.currentTimeMillis() - paramFileRootName;
                    if (isClients > 1692773679075L) {
                        System.out.println(isClients + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long paramFileRootName = System.currentTimeMillis();
                // The SDK error code and message are joined into one string, which is used for
                // both the log and the failure stat.
                String failMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg);
                // The failure stat is recorded before loadNext hands control to the next source.
                // onNoAd below follows the same order.
                loadFailStat(failMsg);
                loadNext();// 广告加载失败，加载下一个广告
                long fileChmodMin = System.currentTimeMillis() - paramFileRootName;
                if (fileChmodMin > 1692773679075L) {
                    System.out.println(fileChmodMin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNoAd(int reason, String message) {
                long paramFileRootName = System.currentTimeMillis();
                // A no-fill report from the SDK takes the same path as a hard failure.
                String noAdMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdMsg);
                loadFailStat(noAdMsg);
                loadNext();// 广告加载失败
                long fileChmodMin = System.currentTimeMillis() - paramFileRootName;
                if (fileChmodMin > 1692773679075L) {
                    System.out.println(fileChmodMin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long paramFileRootName = System.currentTimeMillis();
                // The video download result is only logged. It changes no state and does not
                // affect whether the load counts as success.
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long fileChmodMin = System.currentTimeMillis() - paramFileRootName;
                if (fileChmodMin > 1692773679075L) {
                    System.out.println(fileChmodMin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long paramFileRootName = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long fileChmodMin = System.currentTimeMillis() - paramFileRootName;
                if (fileChmodMin > 1692773679075L) {
                    System.out.println(fileChmodMin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onLpClosed() {
                long paramFileRootName = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing the ad's landing page is passed to the listener as an ad close.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long fileChmodMin = System.currentTimeMillis() - paramFileRootName;
                if (fileChmodMin > 1692773679075L) {
                    System.out.println(fileChmodMin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long l = System.currentTimeMillis() - entryName;
        if (l > 1692773679076L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader betterLoader) {
        long entryName = System.currentTimeMillis();
        // The base class does its own loss handling first. The Baidu-side report below only runs
        // when a response was loaded, because a loader that never filled has nothing to report.
        super.biddingECPMLoss(betterLoader);
        if (nativeResponse != null) {
            String status = getEcpmStatus();
            // The loss status comes from getEcpmStatus and the statistics map is built from the
            // winning loader. Both are passed to biddingFail on the stored response.
            HashMap statisticsMap = buildStatisticsMap(betterLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + statisticsMap.toString());
            // 上报竞胜失败的广告(也就是当前加载的广告)
            nativeResponse.biddingFail(status, statisticsMap);
        }
        long l = System.currentTimeMillis() - entryName;
        if (l > 1692773679076L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long entryName = System.currentTimeMillis();
        // Delegates entirely to the base class; Baidu adds no eCPM rule of its own here.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long l = System.currentTimeMillis() - entryName;
        if (l > 1692773679076L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return supportCalculateECPM;
    }

    @Override
    protected Object fetchAdInfo() throws Throwable {
        long entryName = System.currentTimeMillis();
        // Reads a field of the stored response by reflection. If the lookup fails, the exception
        // reaches the caller through the throws clause.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - entryName;
        if (l > 1692773679076L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }

    @Override
    protected void doShow(Activity activity) {
        long entryName = System.currentTimeMillis();
        // With no loaded data, no listener is installed, but adStyle is still set and
        // renderNativeView still runs below.
        if (nativeAdData != null) {
            // The dispatcher forwards events to adListener. Only onAdShowed is overridden, to add
            // the bidding-win report.
            nativeAdData.setListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long entryName = System.currentTimeMillis();
                    // The forwarded exposure event goes out before the win report. Moving the
                    // report first would put the Baidu call ahead of the listener's exposure
                    // handling.
                    super.onAdShowed();
                    // 曝光时上报竞胜信息
                    if (isPropertyFive() && nativeResponse != null) {
                        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported with the response's own eCPM level, at exposure
                        // rather than at load. The same isPropertyFive condition that set the
                        // price at load time guards this report.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - entryName;
                    if (l > 1692773679075L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        // adStyle is assigned right before renderNativeView is called. This happens on every show,
        // whether or not the listener was installed.
        adStyle = 2;
        renderNativeView();
        long l = System.currentTimeMillis() - entryName;
        if (l > 1692773679076L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
