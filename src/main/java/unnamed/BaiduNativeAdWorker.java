/*
 * Loads one Baidu feed ad for a configured position and exposes it as an interaction-type ad. The
 * constructor binds a BaiduNativeManager to positionId, and loadAfterInit sets the app SID and
 * starts the request. The listener then either records a failure and moves on with loadNext, or
 * keeps the first NativeResponse, wraps it in BaiduNativeAd and calls onAdLoaded. That stored
 * response is state shared with fetchAdInfo, biddingECPMLoss and the show listener, so those only
 * act on it after a successful load. doShow wraps the listener so a display reports bidding
 * success, then renders.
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

public class BaiduNativeAdWorker extends BaseBaiduLoader {

    /**
     * Created once in the constructor and reused for the load request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the last successful load, and null until onNativeLoad gets a non-empty
     * list. The bidding code checks it for null before calling into it.
     */
    private NativeResponse nativeResponse;

    /**
     * Delegates to the superclass and adds only a timing check.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBidding = super.isSupportCalculateECPM();
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed time only past a threshold far beyond any single call's duration, so
        // normal runs print nothing.
        if (l > 1692773679078L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isBidding;
    }

    public BaiduNativeAdWorker(Context context, AdSource baseSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adLoadListener, AdWorkerParams params, String adTag) {
        super(context, baseSource, positionConfigItem, adLoadListener, params, adTag);
        // Reads positionId after super(...), so the base constructor must already have set it.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app SID from the AdCore singleton is set before loadFeedAd so the request carries
        // it.
        this.nativeManager.setAppSid(AdCore.getInstance().getBaiduAppSid());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                // A null or empty list counts as a failure: the stat is recorded and the next
                // source is tried, and onAdLoaded is not called.
                if (list == null || list.size() == 0) {
                    BaiduNativeAdWorker.this.loadFailStat(StringDecoder.decode(new byte[0], new byte[0]));
                    BaiduNativeAdWorker.this.loadNext();
                } else {
                    // Only index 0 is kept. With a list of three responses, the other two are
                    // dropped.
                    BaiduNativeAdWorker.this.nativeResponse = list.get(0);
                    // The price comes from the response's ECPM level and is set only when
                    // isPropertyFive holds. Otherwise the current price is left as it was.
                    if (BaiduNativeAdWorker.this.isPropertyFive()) {
                        BaiduNativeAdWorker.this.setCurADSourceEcpmPrice(BaiduNativeAdWorker.this.parseEcpm(BaiduNativeAdWorker.this.nativeResponse.getECPMLevel()));
                    }
                    // The wrapper is assigned before onAdLoaded fires, so a listener reacting to
                    // the load already finds nativeAdData set.
                    BaiduNativeAdWorker.this.nativeAdData = new BaiduNativeAd(BaiduNativeAdWorker.this.context, BaiduNativeAdWorker.this.nativeResponse, BaiduNativeAdWorker.this.adListener);
                    if (BaiduNativeAdWorker.this.adListener != null) {
                        BaiduNativeAdWorker.this.adListener.onAdLoaded();
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1692773679077L) {
                    System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the numeric code, a decoded separator and the SDK message into one string,
                // which is used both for the log and the failure stat.
                String str2 = i + StringDecoder.decode(new byte[0], new byte[0]) + str;
                LogUtils2.error(BaiduNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + str2);
                BaiduNativeAdWorker.this.loadFailStat(str2);
                BaiduNativeAdWorker.this.loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1692773679077L) {
                    System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[0], new byte[0]) + str;
                LogUtils2.error(BaiduNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + str2);
                BaiduNativeAdWorker.this.loadFailStat(str2);
                BaiduNativeAdWorker.this.loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1692773679077L) {
                    System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1692773679077L) {
                    System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.error(BaiduNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1692773679077L) {
                    System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1692773679077L) {
                    System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773679078L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Reads an internal field of the loaded response by reflection
    @Override
    protected Object fetchAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored response through ReflectUtils. Any failure there propagates
        // to the caller through the declared throws Throwable.
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[0], new byte[0])).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773679078L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return obj;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handles the loss first. The SDK is told only if a response was actually
        // loaded.
        super.biddingECPMLoss(adLoader);
        if (this.nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap buildStatisticsMap = buildStatisticsMap(adLoader);
            LogUtils2.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + getSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + this.positionId + StringDecoder.decode(new byte[0], new byte[0]) + ecpmStatus + StringDecoder.decode(new byte[0], new byte[0]) + buildStatisticsMap.toString());
            // Sends the loss status and statistics map built from the competing loader to the
            // Baidu response.
            this.nativeResponse.biddingFail(ecpmStatus, buildStatisticsMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773679078L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a loaded wrapper the listener is left alone, but rendering is still attempted
        // below.
        if (this.nativeAdData != null) {
            // Forwards events to the existing adListener and adds bidding-success reporting on
            // display.
            this.nativeAdData.setListener(new AdListenerDispatcher(this.adListener, null) {

                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The wrapped listener is told about the display before the win is reported to
                    // the SDK.
                    super.onAdShowed();
                    if (BaiduNativeAdWorker.this.isPropertyFive() && BaiduNativeAdWorker.this.nativeResponse != null) {
                        LogUtils2.debug(BaiduNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + BaiduNativeAdWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + BaiduNativeAdWorker.this.positionId + StringDecoder.decode(new byte[0], new byte[0]) + BaiduNativeAdWorker.this.nativeResponse.getECPMLevel());
                        // Reports the response's own ECPM level as the winning price.
                        BaiduNativeAdWorker.this.nativeResponse.biddingSuccess(BaiduNativeAdWorker.this.nativeResponse.getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1692773679077L) {
                        System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773679078L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Native ads from this worker are always classified as INTERACTION.
        AdSourceType findAdSourceType = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773679078L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findAdSourceType;
    }
}
