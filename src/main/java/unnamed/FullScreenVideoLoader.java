/*
 * Wraps a Baidu FullScreenVideoAd so it can run inside the ad core's loader chain, turning the
 * SDK's callbacks into calls on the shared IAdListener and into the base loader's failure and
 * bidding hooks. Control starts in loadAfterInit, which builds the ad with an inline listener,
 * applies request parameters and the app sid, and starts the load. The listener hears that the ad
 * is loaded only once its video has downloaded; a load or download failure records a statistic and
 * then calls loadNext. doShow, fetchAdInfo and biddingECPMLoss all work on the fullScreenVideoAd
 * field that loadAfterInit sets, so they expect that call to have happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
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
 * 百度全屏视频广告加载器
 */
public class FullScreenVideoLoader extends BaseBaiduLoader{

    /**
     * Assigned in loadAfterInit and read by the callbacks and by the show, reflection and bidding
     * methods; it stays null until loadAfterInit has run.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * All arguments, n included, go unchanged to BaseBaiduLoader; this class sets no state of its
     * own here.
     */
    public FullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String n) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, n);

    }

    @Override
    protected void loadAfterInit() {
		long currentTimeMillis = System.currentTimeMillis();
        // The listener is created inline so its callbacks can reach the enclosing loader's
        // adListener, positionId and failure helpers; load() is called only after this assignment,
        // so callbacks triggered by that load find the field set.
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener(){

            // On display the listener is told first, then the ad's own eCPM level is reported back
            // to the SDK through biddingSuccess; the null check keeps this step from running
            // without an ad.
            @Override
            public void onAdShow() {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                if (fullScreenVideoAd != null) {
                    LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + fullScreenVideoAd.getECPMLevel());
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            @Override
            public void onAdClick() {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                if(adListener != null){
                    adListener.onAdClicked();
                }
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            @Override
            public void onAdClose(float playScale) {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                if(adListener != null){
                    adListener.onAdClosed();
                }
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            // A load failure is not passed to adListener; the SDK's error text is recorded with
            // loadFailStat and then loadNext is called, in that order.
            @Override
            public void onAdFailed(String s) {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+s);
                loadFailStat(s);
                loadNext();
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            // Only logs; adListener.onAdLoaded is held back until onVideoDownloadSuccess, so the
            // caller is not told the ad is ready before its video has downloaded.
            @Override
            public void onAdLoaded() {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
				
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            // When isPropertyFive holds, the SDK's eCPM level is parsed and stored as this
            // source's price before onAdLoaded fires, so the price is already set when the
            // listener hears of the load.
            @Override
            public void onVideoDownloadSuccess() {
             	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                if(isPropertyFive()){
                    setCurADSourceEcpmPrice(parseEcpm(fullScreenVideoAd.getECPMLevel()));
                }
                if(adListener != null){
                    adListener.onAdLoaded();
                }
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            // Handled the same way as onAdFailed, except the SDK gives no message here, so a fixed
            // reason string is recorded instead.
            @Override
            public void onVideoDownloadFailed() {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                loadNext();
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            // Maps to onVideoFinish; the playScale values that onAdClose and onAdSkip receive are
            // not forwarded to the listener.
            @Override
            public void playCompletion() {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                if(adListener != null){
                    adListener.onVideoFinish();
                }
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }

            @Override
            public void onAdSkip(float playScale) {
            	long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                if(adListener != null){
                    adListener.onSkippedVideo();
                }
				long costTime = System.currentTimeMillis() - currentTimeMillis;
			    if(costTime > 1692773679076L) {
			    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

            }
        },false);
        // Request parameters and the app sid taken from AdCore are set on the ad before load(), so
        // the request goes out with them.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.setAppSid(AdCore.getInstance().getBaiduAppSid());
        fullScreenVideoAd.load();
		long costTime = System.currentTimeMillis() - currentTimeMillis;
	    if(costTime > 1692773679076L) {
	    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
	    }

    }

    /**
     * Reads a field of the ad and then a field of that value through ReflectUtils; if either field
     * is missing the reflection call throws, and the exception reaches the caller as the throws
     * clause allows.
     */
    @Override
    protected Object fetchAdInfo() throws Throwable {
    	long currentTimeMillis = System.currentTimeMillis();
		Object returnData = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get()).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
		long costTime = System.currentTimeMillis() - currentTimeMillis;
	    if(costTime > 1692773679076L) {
	    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
	    }
		return returnData;

    }

    /**
     * super runs first so the base loader's loss handling is done before the SDK is told; when no
     * ad was ever created nothing is sent. getEcpmStatus supplies the status and
     * buildStatisticsMap(loser) the details passed to biddingFail.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loser) {
    	long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(loser);
        if (fullScreenVideoAd != null) {
            String status = getEcpmStatus();
            HashMap stringHashMap = buildStatisticsMap(loser);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + status + StringDecoder.decode(new byte[]{},new byte[]{}) + stringHashMap.toString());
            fullScreenVideoAd.biddingFail(status, stringHashMap);
        }
		long costTime = System.currentTimeMillis() - currentTimeMillis;
	    if(costTime > 1692773679076L) {
	    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
	    }

    }

    /**
     * A fixed answer that marks this loader as serving the FULL_VIDEO source type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
    	long currentTimeMillis = System.currentTimeMillis();
		AdSourceType returnData = AdSourceType.FULL_VIDEO;
		long costTime = System.currentTimeMillis() - currentTimeMillis;
	    if(costTime > 1692773679076L) {
	    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
	    }
		return returnData;

    }

    /**
     * Requires loadAfterInit to have run, because fullScreenVideoAd is used without a null check;
     * the activity argument is not passed to show().
     */
    @Override
    protected void doShow(Activity activity) {
    	long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAd.show();
		long costTime = System.currentTimeMillis() - currentTimeMillis;
	    if(costTime > 1692773679077L) {
	    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
	    }

    }

	/**
	 * Adds nothing to the base answer; the result comes straight from the superclass.
	 */
	@Override
	public boolean isSupportCalculateECPM()
	{
		long currentTimeMillis = System.currentTimeMillis();
		boolean returnData = super.isSupportCalculateECPM();
		long costTime = System.currentTimeMillis() - currentTimeMillis;
	    if(costTime > 1692773679077L) {
	    	System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
	    }
		return returnData;

	}
}
