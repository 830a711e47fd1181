/*
 * Loads one native feed ad from the Sigmob SDK, wraps the first returned item for rendering, and
 * passes lifecycle events on to its video. loadAd builds the request and listener. On success it
 * sets adData and nativeAdData before onAdLoaded fires. On an error or an empty result it moves to
 * the next source and records a failure. doShow depends on a successful load having set
 * nativeAdData.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class SigmobNativeAd extends BiddingAdLoader{
    /**
     * Kept so destroy can release the SDK loader as well as the ad data.
     */
    private WindNativeUnifiedAd unifiedAd;
    private WindNativeAdData adData;

    public SigmobNativeAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfig, adListener, adWorkerParams, tag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAd() {
        // The request carries the placement id and the reward callback user id, with null as the
        // third argument.
        WindNativeAdRequest request = new WindNativeAdRequest(positionId, makeRewardCallbackUserid(), null);
        unifiedAd = new WindNativeUnifiedAd(request);
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(WindAdError windAdError, String placementId) {
                // Hands off to the next ad source first, then records the failure with the SDK
                // error code and message.
                loadNext();
                loadFailStat(windAdError.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.getMessage());
            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                // Only the first item is used and any others are ignored. A null or empty list
                // counts as a failed load.
                if (list != null &&list.size() > 0) {
                    adData = list.get(0);
                    nativeAdData = new SigmobNativeAdData(adData, adListener);
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The bid token is used only in bidding mode and only when it is non-empty; otherwise a
        // plain load runs.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            unifiedAd.loadAd(bidToken);
        } else {
            unifiedAd.loadAd();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        ((SigmobNativeAdData)nativeAdData).prepareMediaView(activity);
        renderNativeView();
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender wrapperRender) {
        // The render is returned unchanged, with no Sigmob-specific wrapping.
        return wrapperRender;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(adData != null){
            adData.resumeVideo();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if(adData != null){
            adData.pauseVideo();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null checks cover a destroy that happens before any load has finished.
        if(adData != null){
            adData.destroy();
        }
        if(unifiedAd != null){
            unifiedAd.destroy();
        }
    }
}
