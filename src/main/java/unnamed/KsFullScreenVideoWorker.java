/*
 * Loads one full-screen video ad through the KsAdSDK load manager and plays it, passing lifecycle
 * events to the inherited adListener. loadAd sends the request inside the callback given to
 * checkSdkAndRun and keeps the first returned ad in fullScreenAd. On an error or an empty result
 * it moves on with loadNext and records the failure with loadFailStat. doShow needs a successful
 * load first; it attaches a listener that maps SDK playback callbacks to adListener calls, then
 * starts portrait playback. getAdvertisersInformation reads an AdInfo object out of a private
 * field of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoWorker extends KuaishouRewardLoader{

    /**
     * Set only by a successful load. doShow and getAdvertisersInformation both read it, so calling
     * either before a load sees null.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public KsFullScreenVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerLis, AdWorkerParams adWorkParams, String sdkName) {
        super(ctx, adSource, positionConfigItem, adWorkerLis, adWorkParams, sdkName);
    }

    @Override
    protected void loadAd() {
            checkSdkAndRun(()->{

                KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils2.error(AD_LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{})+i+
                                        StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                        // On an SDK error the worker hands control on with loadNext, then records
                        // the error code and message, joined into one string, through
                        // loadFailStat.
                        loadNext();
                        loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                    }

                    @Override
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

                    }

                    @Override
                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                        LogUtils2.error(AD_LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null list, an empty list or a null first element all count as a failed
                        // load. Only the first ad is kept and any others are ignored.
                        if(list==null || list.size()<=0 || list.get(0)==null){
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        fullScreenAd = list.get(0);
                        // The ad's media extra info goes to setStatisticsExtra before adListener
                        // is told the ad loaded.
                        setStatisticsExtra(fullScreenAd.getMediaExtraInfo());
                        if(adListener!=null){
                            adListener.onAdLoaded();
                        }
                    }
                });
            });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing does nothing when no ad is loaded, when the SDK reports the ad as no longer
        // enabled, or when no activity is given. No adListener callback fires in that case.
        if(fullScreenAd==null||!fullScreenAd.isAdEnable()||activity==null){
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false).build();
        // The listener is attached before showFullScreenVideoAd is called, so events from the
        // start of playback reach it.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener(){

            @Override
            public void onAdClicked() {
                // 广告被点击
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            adListener.onAdClicked();
                        }
            }

            @Override
            public void onPageDismiss() {
                // 视频页面被关闭
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            // Every page dismissal reports onRewardFinish and then onAdClosed,
                            // whether the video ended or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                // 视频播放出错
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
            }

            @Override
            public void onVideoPlayEnd() {
                // 视频播放完毕
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            adListener.onVideoFinish();
                        }
            }

            @Override
            public void onVideoPlayStart() {
                // 视频开始播放
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            // The ad counts as shown when the video starts playing, not when
                            // doShow is called.
                            adListener.onAdShowed();
                        }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            adListener.onSkippedVideo();
                        }
            }
        });

        fullScreenAd.showFullScreenVideoAd(activity, config);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the ad's runtime class, not its superclasses. The call
        // throws if no ad is loaded, if the field is absent, or if its value is not an AdInfo.
        Field f = fullScreenAd.getClass()
				.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
		f.setAccessible(true);
		AdInfo info = (AdInfo) f.get(fullScreenAd);
        return info;
    }
}
