/*
 * Loads one Baidu native feed video ad through a BaiduNativeManager and hands it to the ad
 * framework as a feed ad. The constructor binds the manager to positionId. loadAfterInit asks for
 * an ad sized to the screen, keeps the first response, wraps it in BaiduXNativeAd, starts its
 * video preload and tells adListener. Every failure path records a load failure and passes control
 * to the next loader through loadNext. nativeResponse is the state shared by the later steps:
 * doShow reports a bidding win when the ad is shown, biddingECPMLoss reports a loss, and
 * fetchAdInfo reads a field of it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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

public class BaiduVideoFeedAdLoader extends BaseBaiduLoader {

    /**
     * Created once per loader instance and reused for the load request; the app sid is set on it
     * before each load.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * First response of the last successful load; it stays null until onNativeLoad gets a
     * non-empty list, which is why the loss and show reporting test it for null.
     */
    private NativeResponse nativeResponse;

    /**
     * The answer comes unchanged from the base loader.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1692773679080L)
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * positionId is read only after super(...) has run, so the manager is built with the value the
     * base constructor left in place.
     */
    public BaiduVideoFeedAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem sdkPositionConfig, IAdListener adListener, AdWorkerParams params, String netRequestId) {
        super(ctx, adSource, sdkPositionConfig, adListener, params, netRequestId);
        nativeManager = new BaiduNativeManager(ctx, positionId, true);
    }

    /**
     * Requests one feed ad asynchronously; the outcome arrives only through the listener callbacks
     * below, not through a return value.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The height is the width divided by 16/9, e.g. a 1080 px wide screen asks for 1080 x 607
        // (607.5 truncated by the int cast).
        final int screenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters parameters = buildRequestParameters().setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778F)).build();
        nativeManager.setAppSid(AdCore.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTimeChild = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Failure is recorded before loadNext so the statistic belongs to this source
                    // before the next loader starts.
                    loadFailStat(message);
                    loadNext();
                    long endTimeChild = System.currentTimeMillis();
                    long useTimeChild = endTimeChild - startTimeChild;
                    if (useTimeChild > 1692773679080L)
                        System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first response is used; any further ones in the list are dropped.
                nativeResponse = list.get(0);
                // The bidding price is stored before onAdLoaded fires, so anything reacting to the
                // load already sees the ECPM of this response.
                if (isPropertyFive()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // The cast on the next line requires the SDK to hand back an XAdNativeResponse;
                // any other NativeResponse type would throw ClassCastException here.
                nativeAdData = new BaiduXNativeAd(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                // adListener may be null, in which case the load still succeeds silently.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTimeChild = System.currentTimeMillis();
                long useTimeChild = endTimeChild - startTimeChild;
                if (useTimeChild > 1692773679080L)
                    System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTimeChild = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(message);
                loadNext();
                long endTimeChild = System.currentTimeMillis();
                long useTimeChild = endTimeChild - startTimeChild;
                if (useTimeChild > 1692773679080L)
                    System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTimeChild = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(message);
                loadNext();
                long endTimeChild = System.currentTimeMillis();
                long useTimeChild = endTimeChild - startTimeChild;
                if (useTimeChild > 1692773679080L)
                    System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTimeChild = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeChild = System.currentTimeMillis();
                long useTimeChild = endTimeChild - startTimeChild;
                if (useTimeChild > 1692773679080L)
                    System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTimeChild = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeChild = System.currentTimeMillis();
                long useTimeChild = endTimeChild - startTimeChild;
                if (useTimeChild > 1692773679080L)
                    System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long startTimeChild = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeChild = System.currentTimeMillis();
                long useTimeChild = endTimeChild - startTimeChild;
                if (useTimeChild > 1692773679080L)
                    System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1692773679080L)
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void biddingECPMLoss(AdLoader bestNextAdLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(bestNextAdLoader);
        if (nativeResponse != null) {
            String biddingFailReason = getEcpmStatus();
            // The statistics describe the loader that beat this one, and are passed to the SDK
            // together with the reason from getEcpmStatus.
            HashMap<String, Object> loseStatisticsMapInfo = buildStatisticsMap(bestNextAdLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingFailReason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseStatisticsMapInfo.toString());
            nativeResponse.biddingFail(biddingFailReason, loseStatisticsMapInfo);
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1692773679080L)
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected Object fetchAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1692773679080L)
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1692773679080L)
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (params != null && params.getBannerContainer() != null) {
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.error(AD_LOG_TAG, message);
            showFailStat(message);
            notifyShowFailed(-1, message);
            long endTime = System.currentTimeMillis();
            long useTime = endTime - startTime;
            if (useTime > 1692773679080L)
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (nativeAdData != null) {
            // The wrapper passes every event on to adListener and, on top of that, reports a
            // bidding win at the moment of showing.
            nativeAdData.setListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTimeChild = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported with the response's own ECPM level, the same value that
                    // was parsed into the source price at load time.
                    if (isPropertyFive() && nativeResponse != null) {
                        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long endTimeChild = System.currentTimeMillis();
                    long useTimeChild = endTimeChild - startTimeChild;
                    if (useTimeChild > 1692773679080L)
                        System.out.println(useTimeChild + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Rendering happens even when nativeAdData is null; in that case no listener has been
        // attached.
        renderNativeView();
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1692773679080L)
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1692773679080L)
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
