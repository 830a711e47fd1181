/*
 * Wraps a banner view from the com.qq.e ads SDK in the ad-loading flow inherited from
 * GdtRewardVideoLoader. loadAd builds the view, with or without a bid token, and routes the SDK's
 * callbacks to adListener, loadNext and loadFailStat. doShow attaches the loaded view to the
 * banner container, and the bidding methods report a win or a loss back through that same view.
 * The bannerView field is the state they all share: loadAd creates it, and most other methods
 * check it for null first. readBannerInfo walks private SDK fields by reflection to reach the raw
 * JSON that getAdvertisersInformation returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdViewDestroyBinder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * 广点通Banner广告加载器
 */

public class GdtBannerAdapter extends GdtRewardVideoLoader {

    /**
     * Null until the first loadAd, and replaced by each later one, so notifyBiddingWin, doShow,
     * onBiddingResult and destroy check it before use.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set after the first onNoAD so that the failure is recorded and loadNext is triggered once,
     * even if the SDK reports no fill again; loadAd does not reset it.
     */
    private boolean loadFailed = false;

    /**
     * Returns the JSON read by readBannerInfo, so it is only meaningful after a load has filled
     * bannerView; any reflection failure reaches the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = readBannerInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public GdtBannerAdapter(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem posConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(ctx, adsource, posConfigItem, listener, params, adId);
    }
    
    /**
     * Always true, because onADReceive reads the eCPM from the view and passes it to
     * applyBiddingPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
 return true;
  }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The banner constructor needs an Activity, so without one the load is abandoned: the
        // error is logged, the next source is tried, the failure is recorded, and in debug mode a
        // toast shows the sceneAdId with the error.
        if (activity == null) {


  final String errorLog = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(AD_LOG_TAG, errorLog);
            loadNext();
            loadFailStat(errorLog);
            if (AdCore.getInstance().isDebugMode()) {
                Toast.makeText(context,
                         StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + errorLog, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678810L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callbacks forward SDK events to adListener; each one checks adListener for null,
        // because a listener is not required.
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());

                // Guards against repeated no-fill callbacks, so the next source is not loaded
                // twice and the failure is not counted twice.
                if (!loadFailed) {
                    GdtBannerAdapter.this.sendTrackingRequest("", 0, 3);
                    loadNext();
                    // The failure record joins the SDK error code and message into one string.
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678810L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // The price, level and request id are applied before onAdLoaded fires, so whoever
                // handles the load event already sees the bid values.
                applyBiddingPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678810L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678810L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678810L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678810L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is not forwarded; no listener method is called here.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678810L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, which selects the plain constructor;
        // any other token selects the constructor that carries it for a bidding load, with null as
        // its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, bidToken);
        }
        // A refresh interval of 0 turns off the SDK's automatic rotation, so the banner stays the
        // one whose price was applied.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            // biddingPrice is the value stored by applyBiddingPrice in onADReceive, so a win
            // reports the same eCPM that was bid.
            bannerView.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The getParent check stops a second doShow from adding the view again, since Android
        // rejects addView for a view that already has a parent. A missing container or params
        // leaves the view unattached without an error.
        if (bannerView != null && params != null && params.getBannerContainer() != null && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            // Passes this adapter's destroy as the cleanup action for the container and view pair,
            // so the SDK view is released together with the container that shows it.
            AdViewDestroyBinder.bind(params.getBannerContainer(), bannerView, GdtBannerAdapter.this::destroy);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingResult(String adSourceName, int loseAdvertiserPrice) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseAdvertiserPrice);
            // The winning rival's price and source name are reported to the SDK as this view's
            // loss; nothing is sent if no view was ever created.
            bannerView.sendLossNotification(loseAdvertiserPrice, 1, adSourceName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first; the SDK view is then destroyed if one exists, so a destroy
        // before any load only does the base work.
        super.destroy();
        LogUtils2.info( null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射逐层读取 bannerView 内部保存的广告源数据
     *
     * @return 广告源数据
     * @throws Throwable 反射读取失败时抛出
     */
    protected JSONObject readBannerInfo() throws Throwable {
        // Each step reads one named private field, taken from the object's class or, where the
        // field is declared higher up, from its superclass or grandparent, which is why
        // getSuperclass is used. Each next step calls getClass on the previous result, so a null
        // at any level throws NullPointerException, as does calling this before loadAd has created
        // bannerView.
        long startTime = System.currentTimeMillis();
        Object localObject = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDelegate = ReflectUtil.getFieldValue(localObject, localObject.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adController = ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectUtil.getFieldValue(adController, adController.getClass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adHolder = ReflectUtil.getFieldValue(adModel, adModel.getClass().getSuperclass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtil.getFieldValue(adHolder, adHolder.getClass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adResponse = ReflectUtil.getFieldValue(adInfo, adInfo.getClass(),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adContent = ReflectUtil.getFieldValue(adResponse, adResponse.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDataWrapper = ReflectUtil.getFieldValue(adContent, adContent.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast straight to JSONObject, so a different type throws
        // ClassCastException.
        JSONObject rawInfo = (JSONObject) ReflectUtil.getFieldValue(adDataWrapper, adDataWrapper.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678810L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawInfo;
    }
}
