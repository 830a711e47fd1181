/*
 * Wraps the Tencent ad SDK's unified interstitial ad as a full-screen video source for the
 * mediation core, built on the inherited reward-video loader. loadAd creates the SDK ad for the
 * inherited activity and position, picking the bidding constructor when a bid token is present. It
 * then applies the mute option and starts the full-screen load. SDK callbacks are relayed to the
 * inherited adListener and to the load-next and failure-stat paths. The later steps share the
 * interstitialAd field: showing, bidding win and loss notices, destroy, and reading the ad's JSON
 * by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Reuses the reward-video loader's flow for an interstitial ad. Fields such as activity,
 * positionId, bidToken, mutedConfig, adListener and biddingPrice come from the superclass chain.
 */
public class QqInterstitialAdWorker extends GdtRewardVideoLoader {
    /**
     * Null until loadAd reaches the SDK construction step. Most methods below check it for null
     * first; getAdInfoJson and the onADReceive callback use it directly.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long t = System.currentTimeMillis();
        JSONObject jsonObject = getAdInfoJson();
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Passes every argument unchanged to the superclass; no SDK object exists until loadAd runs.
     */
    public QqInterstitialAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneId) {
        super(ctx, adSource, positionConfigItem, listener, adWorkerParams, sceneId);
    }

    @Override
    protected void loadAd() {
        long t = System.currentTimeMillis();
        // The SDK ad needs an Activity, so a missing one ends the load here. loadNext runs before
        // loadFailStat so the next source starts even if recording the stat is slow. A debug toast
        // adds the scene ad id to the message.
        if(activity == null){
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(AD_LOG_TAG,msg);
            loadNext();
            loadFailStat(msg);
            if(com.telmeno.core.adcore.core.AdCore.isDebug()){
                Toast.makeText(context,StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+" "+msg,Toast.LENGTH_SHORT).show();
            }
            long currentCost = System.currentTimeMillis() - t;
            if (currentCost > 1692773678813L) {
                System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener instance serves the whole life of this ad: load result, exposure, click and
        // close. Its callbacks call back into the worker's inherited methods.
        UnifiedInterstitialADListener  listener = new UnifiedInterstitialADListener  () {
            @Override
            public void onNoAD(AdError adError) {
                long t = System.currentTimeMillis();
                // On no fill, a tracking request goes out first; the chain then moves to the next
                // source. The failure is recorded with the SDK error code joined to its message.
                sendTrackingRequest("",0,3);
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long t = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }



            @Override
            public void onADReceive() {
                long t = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                applyBiddingPrice(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                // The media listener is attached only once an ad has arrived. Video events from
                // earlier in the load are not seen here.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{})+l);
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long t = System.currentTimeMillis();

                        // The error detail is added only when the SDK passes a non-null error.
                        // Otherwise just the base message is logged.
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})+(adError !=null ? StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorCode() : ""));
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentCost = System.currentTimeMillis() - t;
                        if (currentCost > 1692773678813L) {
                            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long currentCost1 = System.currentTimeMillis() - t;
                if (currentCost1 > 1692773678813L) {
                    System.out.println(currentCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long t = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long t = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdShowed();
                }
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long t = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdClicked();
                }
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long t = System.currentTimeMillis();
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long t = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long t = System.currentTimeMillis();
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long t = System.currentTimeMillis();
                long currentCost = System.currentTimeMillis() - t;
                if (currentCost > 1692773678813L) {
                    System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as no token, giving the plain constructor. Any
        // other value takes the bidding constructor, with null passed for its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        }else{
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener,null, bidToken);
        }
        // Must follow construction, because applyVideoOption does nothing while interstitialAd is
        // null. It also runs before loadFullScreenAD so the option is set before the ad is
        // requested.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * mutedConfig 0 leaves the SDK default untouched, and 1 mutes both autoplay and the detail
     * page. Any other value, for example 2, gives mute == false and explicitly turns sound on for
     * both.
     */
    private void applyVideoOption() {
        long t = System.currentTimeMillis();
        if(interstitialAd != null && mutedConfig != 0){
            boolean mute = mutedConfig == 1 ? true: false;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAd.setVideoOption(option); // 传入 VideoOption 完成配置
        }
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long t = System.currentTimeMillis();
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void notifyBiddingWin() {
        long t = System.currentTimeMillis();
        if(interstitialAd != null) {
            interstitialAd.sendWinNotification(biddingPrice);
        }
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long t = System.currentTimeMillis();
        if(interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void onBiddingResult(String winP, int lossReason) {
        long t = System.currentTimeMillis();
        if(interstitialAd != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+winP+StringDecoder.decode(new byte[]{}, new byte[]{})+lossReason);
            interstitialAd.sendLossNotification(lossReason,1,winP);
        }
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long t = System.currentTimeMillis();
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void destroy() {
        long t = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    // Walks the SDK's internal object chain by reflection to reach the ad's JSON data.
    protected JSONObject getAdInfoJson()throws Throwable{
        // Requires loadAd to have built interstitialAd; otherwise the first getClass call throws
        // NullPointerException. Lookup starts two superclasses above the ad's class. Each next
        // step looks up a named field declared on the previous value's runtime class. The last
        // step reads from the superclass of the fourth value and casts the result to JSONObject. A
        // null link, a missing field or a value of another type ends the walk with an exception.
        long t = System.currentTimeMillis();
        Object firstField =  ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondField = ReflectUtil.getFieldValue(firstField, firstField.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectUtil.getFieldValue(secondField,secondField.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectUtil.getFieldValue(thirdField,thirdField.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectUtil.getFieldValue(fourthField,fourthField.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentCost = System.currentTimeMillis() - t;
        if (currentCost > 1692773678814L) {
            System.out.println(currentCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
