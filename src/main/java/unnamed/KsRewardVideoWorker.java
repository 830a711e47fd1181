/*
 * Loads and shows a Kuaishou reward video ad for one ad position, and passes the SDK's callbacks
 * on to the shared IAdListener. loadAd runs fetchBidToken through checkSdkAndRun. A successful
 * load stores the first returned ad in rewardVideoAd and fires onAdLoaded, while an error or an
 * empty result hands off to loadNext and records the failure. doShow needs that stored ad,
 * installs the interaction listener and starts a monitor under monitorKey just before showing;
 * play start or play error stops it. getAdvertisersInformation also reads from the stored ad, so
 * it only works after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardVideoWorker extends KuaishouRewardLoader {
    /**
     * Set only by a successful load callback; stays null until then, which makes doShow a no-op.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key shared by startMonitor in doShow and stopMonitor in the play callbacks, so all three
     * must use this same value.
     */
    private String monitorKey;
    private ArrayList<String> monitorTags;


    public KsRewardVideoWorker(Context ctx, AdSource mAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                               AdWorkerParams params, String loadId) {
        super(ctx, mAdSource, positionConfigItem, adListener, params, loadId);
        // Appending hashCode keeps keys for two workers with the same position type normally
        // distinct, so their monitors don't collide.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        monitorTags = new ArrayList<>();
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    private void fetchBidToken() {

        // The listener below is the only path that fills rewardVideoAd; onRewardVideoResult is
        // left empty, so only onRewardVideoAdLoad and onError affect state.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                // On error the chain moves to the next source first, then the failure text (code
                // followed by message) is recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all count as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // Statistics take the ad's media extra info before the listener hears
                    // onAdLoaded.
                    setStatisticsExtra(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) adListener.onAdLoaded();

                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
    }

    @Override
    protected void loadAd() {
        // fetchBidToken is deferred as a lambda so it only runs once checkSdkAndRun lets it.
        checkSdkAndRun(() -> this.fetchBidToken());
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

        // Any missing precondition (no ad, ad not enabled, null activity) returns silently with no
        // failure callback.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() { // 设置广告的交互回调
                @Override
                public void onAdClicked() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onAdClicked();
                    }

                }

                @Override
                public void onPageDismiss() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        // Every dismissal reports reward finish and then close, in that order,
                        // whether or not onRewardVerify fired earlier.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {

                    // Stopping the monitor here keeps it from staying active after a failed play.
                    AdActionControl.getInstance().stopMonitor(monitorKey);
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    showFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);

                    // The first SDK value becomes the error code; the second only appears inside
                    // the message text.
                    notifyShowFailed(i, StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) adListener.onSkippedVideo();
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The result of stopping the monitor is stored as whether the show happened
                    // with a view.
                    boolean withView = AdActionControl.getInstance().stopMonitor(monitorKey);
                    mStatisticsAdBean.setIsShowWithView(withView);
                    // The placement request id is saved against a fixed resource id, and the
                    // returned flag marks whether the same resource was seen.
                    boolean isSame = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                    mStatisticsAdBean.setIsSameResource(isSame);
                    if (adListener != null) adListener.onAdShowed();

                }

                @Override
                public void onRewardVerify() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) adListener.onStimulateSuccess();

                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onExtraRewardVerify(final int rewardType) {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                    // Only reward type 1 is forwarded, and only to IAdListener2 listeners; any
                    // other type is just logged as a warning.
                    if (rewardType == 1){
                        if (adListener != null && adListener instanceof IAdListener2)
                            ((IAdListener2)adListener).onAdExtraReward(new ExtraRewardInfo());
                    }else{
                        LogUtils2.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The ad always plays in portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // mutedConfig 0 keeps the SDK's sound default; 1 turns sound off; any other value,
            // e.g. 2, turns it on.
            if (mutedConfig != 0)
                videoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
            // Monitoring must start before showRewardVideoAd so the play start callback has
            // something to stop.
            AdActionControl.getInstance().startMonitor(monitorKey, monitorTags);
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }

    }

    protected void notifyShowFailed(int errCode, String errMsg) {
        if (adListener != null){
            // IAdListener2 gets the code and message in an ErrorInfo; a plain IAdListener only
            // learns that the show failed.
            if (adListener instanceof IAdListener2){
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(errCode, errMsg));
            }else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the runtime class's own fields, not its superclasses. It
        // throws if the field is absent, and a null rewardVideoAd throws NullPointerException.
        // Both propagate through the throws Throwable clause.
        Field mAdInfo = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mAdInfo.setAccessible(true);

        return ((AdInfo) mAdInfo.get(rewardVideoAd));

    }
}
