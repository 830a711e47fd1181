/*
 * Requests one Kuaishou feed ad, keeps the first ad returned, and later places its view in the
 * banner container from params. loadAd builds the scene and passes requestFeedAd to the parent's
 * checkSdkAndRun. The SDK answers asynchronously: on success the ad and an interaction listener
 * are stored and adListener.onAdLoaded fires; on error or an empty result the loader calls
 * loadNext and loadFailStat. doShow and getAdvertisersInformation both read feedAd, so they depend
 * on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 描述：快手信息流驱动
 */
public class KsFeedLoader extends KuaishouRewardLoader {

    /**
     * Created on each successful load, set on the ad right away, and set again in doShow just
     * before the view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * The single ad kept from the most recent successful load; it stays null until onFeedAdLoad
     * receives a usable list.
     */
    private KsFeedAd feedAd;

    public KsFeedLoader(Context context, AdSource adData, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        super(context, adData, positionConfigItem, adListener, adWorkerParams, adId);
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The scene builder comes from the parent; only one ad is asked for, so the load callback
        // looks only at index 0.
        KsScene.Builder builder = buildScene();
        builder.adNum(1); //请求广告数量为1条

        // The width is applied only when a container exists and reports a nonzero width; a width
        // of 0 leaves the builder's width untouched.
        if (params != null &&params.getBannerContainer() !=null){
            int width = params.getBannerContainer().getWidth();
            if (width!=0){
                builder.width(width);
            }
        }
        // The lambda captures this builder, so the ad count and width set above travel with the
        // request.
        checkSdkAndRun(()-> requestFeedAd(builder));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        // This call returns before either callback runs, so the result is known only inside the
        // listener below.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // 载入失败
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> feedAdList) {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as failure and go
                // to the else branch, which does the same as onError but has no SDK error code.
                if (feedAdList != null && feedAdList.size() > 0 && feedAdList.get(0) != null) {
                    feedAd = feedAdList.get(0);
                    // The ad's media extra info is handed to the parent's statistics, and video
                    // sound is switched off before anything is shown.
                    setStatisticsExtra(feedAd.getMediaExtraInfo());
                    feedAd.setVideoSoundEnable(false);//静音播放

                     // Maps SDK events onto the shared listener: a click becomes onAdClicked and a
                     // show becomes onAdShowed; each is guarded by a null check on adListener.
                     interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1692773679094L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1692773679094L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The user's dislike is reported to the caller as a close.
                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1692773679094L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                         // The download tips dialog callbacks forward nothing to adListener.
                         @Override
                         public void onDownloadTipsDialogShow() {
                             long startTime = System.currentTimeMillis();
                             long elapsed = System.currentTimeMillis() - startTime;
                             if (elapsed > 1692773679094L) {
                                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                             }
                         }

                         @Override
                         public void onDownloadTipsDialogDismiss() {
                             long startTime = System.currentTimeMillis();
                             long elapsed = System.currentTimeMillis() - startTime;
                             if (elapsed > 1692773679094L) {
                                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                             }
                         }
                     };

                    // The listener is attached before onAdLoaded fires, so it is already in place
                    // if the caller shows the ad straight away.
                    feedAd.setAdInteractionListener(interactionListener);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The ad, the activity and the container must all be present. The view must also have no
        // parent, so a view that is already placed is not added again and a repeated doShow does
        // nothing.
        if (feedAd !=null && activity!=null && feedAd.getFeedView(activity).getParent() == null){
            if (params!=null &&params.getBannerContainer() !=null){
                feedAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field declaredField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField can return a non-public field, and setAccessible lets get read it
        // regardless of its access modifier.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

}
