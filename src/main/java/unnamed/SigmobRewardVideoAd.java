/*
 * Adapts a Sigmob reward-video ad to the bidding ad loader. loadAd builds a load request from the
 * position id, a reward callback user id and an options map parsed from JSON extra data. It
 * registers a listener that turns SDK callbacks into IAdListener events, then loads with the bid
 * token or without one. The ad and listener fields are set only in loadAd, so doShow can play an
 * ad only after a load has run, and destroy releases the ad. Load errors hand control to loadNext
 * and record a load failure; play errors record a show failure and notify the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardVideoAd extends BiddingAdLoader {

    /**
     * Created in loadAd and set to null in destroy; doShow does nothing while it is null.
     */
    private WindRewardVideoAd rewardVideoAd;

    /**
     * Kept as a field so doShow can attach the same listener instance again before showing.
     */
    private  WindRewardVideoAdListener rewardListener;
    /**
     * Passes everything to the superclass; no SDK object exists until loadAd runs.
     */
    public SigmobRewardVideoAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener listener, AdWorkerParams adWorkerParams, String adId) {
        super(ctx, adSource, position, listener, adWorkerParams, adId);
    }

    /**
     * Reports this loader as a reward-video source; the timing check around the value does not
     * change the result.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }


    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each callback checks adListener for null before forwarding, so a loader without a
        // listener still loads and logs without throwing.
        rewardListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a full load success forwards onAdLoaded; the two preload callbacks below
                // only log.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayStart(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Play start is what the listener receives as the ad being shown.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClicked(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClosed(String s) {
                long startTime = System.currentTimeMillis();
                // Closing always fires onRewardFinish before onAdClosed, whether or not
                // onRewardAdRewarded granted a reward, so listeners see the finish first.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                long startTime = System.currentTimeMillis();
                // A null reward info counts as no reward, so onStimulateSuccess fires only when
                // the SDK passes info whose isReward is true.
                boolean rewarded = windRewardInfo != null && windRewardInfo.isReward();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewarded);
                if (adListener != null && rewarded) {
                    adListener.onStimulateSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String s) {
                long startTime = System.currentTimeMillis();
                // Starts from a default decoded text and is replaced by the error code, a decoded
                // separator and the error's toString when the SDK passes a non-null error.
                String errorData = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    errorData = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorData);
                // loadNext is called before the failure is recorded, so the handoff happens even
                // if recording the stat throws.
                loadNext();
                loadFailStat(errorData);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String s) {
                long startTime = System.currentTimeMillis();
                String errorData = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    errorData = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorData);
                // The show failure is recorded before the listener hears onAdShowFailed.
                showFailStat(errorData);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };


        // The extra data comes back as JSON text; fastjson parses it into a HashMap, and the
        // anonymous TypeReference subclass keeps the generic map type for the parser.
        String extra = makeRewardCallbackExtraData();
        Map<String, Object> options = JSON.parseObject(extra, new TypeReference<HashMap<String, Object>>(){});
        //创建激励视频加载请求
        WindRewardAdRequest request = new WindRewardAdRequest(positionId, makeRewardCallbackUserid(), options);
        //实例化WindRewardedVideoAd类
        rewardVideoAd = new WindRewardVideoAd(request);
        //设置广告展示回调
        rewardVideoAd.setWindRewardVideoAdListener(rewardListener);
        // A bid token load is used only in bidding mode with a non-empty token; bidding mode with
        // an empty token falls back to the plain load.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            rewardVideoAd.loadAd(bidToken);
        } else {
            rewardVideoAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Adds nothing to the superclass win handling apart from the timing check.
     */
    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMWin(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the superclass loss handling apart from the timing check.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so the base loader treats this source as video.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity ctx) {
        long startTime = System.currentTimeMillis();
        try {
            // If the ad is missing or not ready, nothing is shown and no failure stat or listener
            // callback is produced.
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                //设置广告展示回调
                rewardVideoAd.setWindRewardVideoAdListener(rewardListener);
                // The SDK show call receives an empty options map.
                HashMap<String, String> opt = new HashMap<>();
                rewardVideoAd.show(opt);
            }
        } catch (Exception err) {
            // An exception from show is recorded only as a show-failure stat with its message;
            // unlike onRewardAdPlayError, adListener.onAdShowFailed is not called here.
            showFailStat(err.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The superclass is torn down first, then the SDK ad is destroyed. The field is set to null so
     * that a later doShow call finds nothing to show.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
