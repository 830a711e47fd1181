/*
 * Loads and shows a rewarded video through the SDK's RewardVideoAd and forwards its callbacks to
 * the framework's IAdListener and to the base loader's failure and next-source helpers.
 * loadAfterInit creates and configures the ad, then calls load(), and the SDK answers through the
 * anonymous listener. A downloaded video records its eCPM price and reports the ad as loaded. A
 * request or download failure records a statistic and moves on with loadNext(). The shared
 * rewardVideoAd field is null until loadAfterInit runs, so doShow and fetchAdInfo depend on that
 * call coming first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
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

/**
 * Reward-video worker on top of BaseBaiduLoader. It inherits context, positionId, adListener,
 * AD_LOG_TAG and the statistics and chain helpers used throughout this class.
 */
public class RewardVideoWorker extends BaseBaiduLoader {
    @Override
    public boolean isSupportCalculateECPM() {
        // Returns the superclass answer unchanged and only times the call.
        long start = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773679074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * Assigned once in loadAfterInit. It is read by the callbacks, fetchAdInfo, biddingECPMLoss
     * and doShow.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String posGroup) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, posGroup);
    }

    /**
     * 真正发起广告请求
     */
    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();

        // The field is assigned before load() is called, so callbacks set off by that request find
        // rewardVideoAd already set.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The null check keeps the bidding report out of the path when the field is not
                // set. The listener's onAdShowed is still delivered in that case.
                if (rewardVideoAd != null) {
                    LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + rewardVideoAd.getECPMLevel());
                    // On display, the ad's own ECPM level is sent back to the SDK as the winning
                    // bid.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long start = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The SDK message goes into the failure statistic first. loadNext() then passes
                // the request on, so one failed source does not end the load.
                loadFailStat(s);
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is parsed and stored only when isPropertyFive() holds. It is set
                // before onAdLoaded fires, so listeners that read the current source price see the
                // new value.
                if (isPropertyFive()) {
                    double price = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    // Readiness is reported here, after the video has downloaded, and not from the
                    // SDK's onAdLoaded.
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                // A failed video download is handled like a failed request: it logs, records a
                // statistic and falls through to the next source.
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Completion of playback is forwarded as onVideoFinish. Skipping (onAdSkip)
                    // and closing (onAdClose) have separate callbacks below.
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                // This callback only logs. The framework learns the ad is ready from
                // onVideoDownloadSuccess.
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The float argument from the SDK is not passed on; the listener is only told
                    // that the video was skipped.
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                // The verification result is neither logged nor forwarded to adListener.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1692773679074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // App id, download policy, user id, extra data and request parameters are all set on the
        // ad before load() sends the request.
        rewardVideoAd.setAppSid(AdCore.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // The request is asynchronous. Every later outcome arrives through the listener above, not
        // through a return value.
        rewardVideoAd.load();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773679074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 子类实现，通过反射获取广告信息对象
     *
     * @return 通过反射获取广告信息对象
     * @throws Throwable
     */
    @Override
    protected Object fetchAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of rewardVideoAd by reflection, then a field of that inner object, and
        // returns the second value. Any reflection failure reaches the caller as a Throwable, as
        // the signature allows.
        Object adInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773679074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }


    /**
     * 将bidding结果反馈给adx
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The superclass handling runs first. The SDK is then sent the loss reason and a
        // statistics map built from the given loader, but only if an ad was created.
        super.biddingECPMLoss(adLoader);
        if (rewardVideoAd != null) {
            // The reason comes from getEcpmStatus() and is the same value that is logged below and
            // passed to biddingFail.
            String reason = getEcpmStatus();
            HashMap map = buildStatisticsMap(adLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            rewardVideoAd.biddingFail(reason, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773679074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Tells the framework this worker serves the reward-video ad type.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773679074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected void doShow(Activity visibleActivity) {
        long start = System.currentTimeMillis();
        // rewardVideoAd must already exist, because loadAfterInit has to run before display. The
        // visibleActivity argument is not used; the SDK shows the ad it was built with.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773679074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
