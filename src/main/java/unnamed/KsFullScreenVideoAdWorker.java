/*
 * Loads and shows one full-screen video ad through the KsAdSDK load manager, as one ad source in
 * the surrounding loader chain. loadAd runs the request through checkSdkAndRun; the load callback
 * keeps the first returned ad in fullScreenVideoAd, records its extra info and price, and notifies
 * adListener, or hands over to loadNext on an error or an empty result. doShow needs a successful
 * load first: it attaches a listener that forwards playback events to adListener, then plays the
 * ad in portrait. getAdvertisersInformation reads a declared field of the stored ad by reflection.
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
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdWorker extends KuaishouRewardLoader {

    /**
     * Holds the first ad from the latest successful load and stays null until then, in which case
     * doShow does nothing.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdWorker(Context ctx, AdSource loadStrategy, PositionConfigBean.PositionConfigItem
            adp, IAdListener listener, AdWorkerParams params, String adType) {
        super(ctx, loadStrategy, adp, listener, params, adType);
    }


    /**
     * 请求广告
     */
    private void fetchBidToken() {

        // The request comes from buildScene(), and the result arrives later through the listener
        // below, so loadAd returns before any ad is available.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                buildScene().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils2.error( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code +  StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // On error the chain moves to the next source through loadNext before the
                        // failure is recorded with the code and message.
                        loadNext();
                        loadFailStat(code +  StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }

                    @Override
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

                    }

                    @Override
                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                        LogUtils2.error( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Null lists, empty lists and a null first entry all count as failure;
                        // when several ads come back, only the first is kept.
                        if(list != null && list.size() > 0 && list.get(0) != null){
                            fullScreenVideoAd = list.get(0);
                            setStatisticsExtra(fullScreenVideoAd.getMediaExtraInfo());
                            //设置ecmp
                            if(fullScreenVideoAd.getECPM() > 0){
                                // A positive ECPM is divided by 100.0 before it is stored, so 1500
                                // becomes 15.0; zero or a negative value leaves the price unset.
                                setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                            }
                            if(adListener != null){
                                adListener.onAdLoaded();
                            }

                        } else {
                            // An empty result takes the same path as onError: move on, then record
                            // the failure.
                            loadNext();
                            loadFailStat( StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
    }

    @Override
    protected void loadAd() {
        checkSdkAndRun(()->{
            // The request is passed as the task that checkSdkAndRun receives.
            fetchBidToken();
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns true because a successful load stores the ad's ECPM as the source price.
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void doShow(Activity activity) {
        // A missing ad, an ad that isAdEnable rejects, or a null activity each end the call
        // quietly with no callback to adListener.
        if(fullScreenVideoAd != null){
            if(fullScreenVideoAd.isAdEnable()){

                if(activity != null){

                    // The listener is attached before showFullScreenVideoAd so that events from
                    // the start of playback reach adListener.
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils2.info( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null){
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            LogUtils2.info( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null){
                                // Dismissing the page reports reward finish and then close, in
                                // that order, whether or not the video reached its end.
                                adListener.onRewardFinish();
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            // Playback errors are only logged, and adListener is not told.
                            LogUtils2.info( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i +  StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils2.info( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null){
                                adListener.onVideoFinish();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogUtils2.info( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null){
                                // adListener hears onAdShowed when the video starts playing, not
                                // when the page opens.
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            LogUtils2.info( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null){
                                adListener.onSkippedVideo();
                            }
                        }
                    });

                    KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                            .showLandscape(false)
                            .build();
                    //设置声音
                    if(mutedConfig != 0){
                        // A mutedConfig of 0 leaves the SDK default sound; 1 turns sound off and
                        // any other nonzero value turns it on.
                        playConfig.setVideoSoundEnable(mutedConfig != 1);
                    }
                    fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
                }

            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the ad's runtime class and not its superclasses; a
        // missing field throws NoSuchFieldException, which passes to the caller through the throws
        // clause.
        Field adInfoField = fullScreenVideoAd.getClass().getDeclaredField( StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        return (AdInfo) adInfoField.get( fullScreenVideoAd);
    }
}
