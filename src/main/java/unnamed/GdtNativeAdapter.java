/*
 * Adapts a unified native ad SDK to the ad loader base class. loadAd builds a NativeUnifiedAD,
 * with or without a bid token, and asks for one ad. The first ad loaded is kept in unifiedAd and
 * wrapped in a NativeUnifiedAdView stored in the inherited nativeAdData. Bidding win and loss
 * reports, app-info filling and resume and destroy all use unifiedAd and do nothing while it is
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdapter extends GdtRewardVideoLoader {

	/**
	 * Holds the first ad from the latest successful load and stays null until onADLoaded gets a
	 * non-empty list.
	 */
	private NativeUnifiedADData unifiedAd;

	/**
	 * The advertiser information is the ad's raw JSON, so it can only be read after a load has
	 * succeeded.
	 */
	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		return reflectAdJson();
	}

	public GdtNativeAdapter(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
		super(context, source, positionConfigItem, adListener, adWorkerParams,sceneAdId);
	}

    @Override
    protected void onBiddingResult(String winnerAdId, int priceCent) {
		if (unifiedAd != null) {
			LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCent);
			// Sends the winner's price and id together with a fixed reason value of 1.
			unifiedAd.sendLossNotification(priceCent, 1, winnerAdId);
		}
    }

    @Override
    protected void loadAd() {

		NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
			@Override
			public void onNoAD(AdError error) {
				sendTrackingRequest("", 0, 3);
				LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
				// loadNext is called before the failure stats are recorded, so the next attempt
				// starts first.
				loadNext();
				loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
			}

			@Override
			public void onADLoaded(List<NativeUnifiedADData> list) {

				// A null or empty result moves on like a no-fill but skips the tracking and
				// failure stats that onNoAD sends.
				if (list == null || list.isEmpty()) {
					loadNext();
					return;
				}
				// Only the first ad is used, which matches the single ad requested by loadData(1).
				unifiedAd = list.get(0);

				// Price and request id are stored before loadSucceed is set and the listener is
				// told, so both are ready when listeners react.
				applyBiddingPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());

				applyPlacementRequestId(unifiedAd.getExtraInfo());

				nativeAdData = new NativeUnifiedAdView(unifiedAd,sceneAdId, getSource().getSourceType(), positionId, adListener);
				loadSucceed = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}

		};
		NativeUnifiedAD nativeUnifiedAD;
		if (TextUtils.isEmpty(bidToken)) {
			nativeUnifiedAD = new NativeUnifiedAD(application, positionId, unifiedListener);
		} else {
			nativeUnifiedAD = new NativeUnifiedAD(application, positionId, unifiedListener, bidToken);
		}
		// Asks for a single ad, and the result comes back later through unifiedListener.
		nativeUnifiedAD.loadData(1);

    }


	@Override
	public boolean isSupportCache() {
		return true;
	}

	@Override
	public boolean isSupportCalculateECPM() {
		return true;
	}

	@Override
	protected void notifyBiddingWin() {
		if (unifiedAd != null){
			unifiedAd.sendWinNotification(biddingPrice);
		}
	}

	@Override
	protected void doShow(Activity activity) {
		if (nativeAdData != null) {
			// The subclass only forwards onAdShowed to super, so it behaves like the base
			// dispatcher.
			nativeAdData.setListener(new AdListenerDispatcher(adListener,null){
				@Override
				public void onAdShowed() {
					super.onAdShowed();
				}
			});
		}
		// Rendering runs even when nativeAdData is null, and only the listener swap is skipped in
		// that case.
		renderNativeView();
	}

	@Override
	protected INativeAdRender wrapperRender(INativeAdRender render){
		// Only NativeAdStyle29 renders get app disclosure details filled before the base class
		// wraps the render.
		if(render instanceof NativeAdStyle29){
			applyAppInfo((NativeAdStyle29) render);
		}
		return super.wrapperRender(render);
	}

	public void applyAppInfo(NativeAdStyle29 render){
		// Nothing is set when the ad or its app-info object is missing.
		if(unifiedAd != null && unifiedAd.getAppMiitInfo() != null){
			//版本号
			render.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
			//开发者名字
			render.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
			//隐私协议
			render.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
			//权限信息
			render.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// super runs first, then the SDK ad is resumed.
		if (unifiedAd != null) {
			unifiedAd.resume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (unifiedAd != null) {
			unifiedAd.destroy();
		}
	}

	// Reads the ad's raw JSON through nested private fields of the SDK objects.
	protected JSONObject reflectAdJson() throws Throwable {
		Object decryptResultInfo = ReflectUtil.getFieldValue(unifiedAd, unifiedAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		Object adSource = ReflectUtil.getFieldValue(decryptResultInfo, decryptResultInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		// This third read looks up the field on the superclass of adSource's class. A null
		// anywhere in the chain makes the next getClass call throw.
		Object adInfo = ReflectUtil.getFieldValue(adSource, adSource.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The cast throws ClassCastException if the field does not hold a JSONObject.
		return (JSONObject) adInfo;
	}
}
