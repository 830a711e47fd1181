/*
 * Loads one template-rendered feed ad through BaiduNativeManager, renders it, and later places its
 * view into the banner container. The constructor binds the manager to the context and positionId.
 * loadAfterInit sends the request, and the listener keeps the first response in expressResponse,
 * optionally records its eCPM, installs an interaction listener and calls render. Render success
 * reports the ad as loaded, while any failure path calls loadFailStat and then loadNext.
 * fetchAdInfo, biddingECPMLoss and doShow all read expressResponse afterwards, so they depend on
 * loadAfterInit having produced a response first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 *
 * 百度模板信息流广告
 *
 */
public class BaiduExpressAdWorker extends BaseBaiduLoader {

    /**
     * doShow compares the response's style type with this value: on a match the view is three
     * quarters of the screen wide, otherwise it fills the parent's width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Null until onNativeLoad receives a non-empty list, then holds the first response of that
     * list; an empty or failed load leaves any earlier value in place.
     */
    private ExpressResponse expressResponse;
    /**
     * Created once in the constructor and reused for every load request made by this worker.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Returns the superclass answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * All arguments go to BaseBaiduLoader first; positionId is read only after that constructor
     * has run, so the manager is built with whatever value the superclass set.
     */
    public BaiduExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Starts the request and returns at once; results arrive later through the ExpressAdListener
     * callbacks below.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid comes from the AdCore singleton and is set on the manager before
        // loadExpressAd is called, so the request is made with it in place.
        this.nativeManager.setAppSid(AdCore.getInstance().getBaiduAppSid());
        this.nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, handled the same way as onNativeFail
                // and onNoAd, and returns before expressResponse is changed.
                if (list == null || list.size() == 0) {
                    BaiduExpressAdWorker.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduExpressAdWorker.this.loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773679079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                BaiduExpressAdWorker.this.expressResponse = list.get(0);
                // Only when isPropertyFive holds is the response's eCPM level string parsed with
                // parseEcpm and stored through setCurADSourceEcpmPrice.
                if (BaiduExpressAdWorker.this.isPropertyFive()) {
                    BaiduExpressAdWorker baiduExpressAdWorker = BaiduExpressAdWorker.this;
                    double ecpm = baiduExpressAdWorker.parseEcpm(baiduExpressAdWorker.expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // The listener is attached before render() is called, so the render success or
                // failure callbacks reach it.
                BaiduExpressAdWorker.this.expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.error(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaiduExpressAdWorker.this.adListener != null) {
                            BaiduExpressAdWorker.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773679079L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.error(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773679079L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.error(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaiduExpressAdWorker.this.adListener != null) {
                            BaiduExpressAdWorker.this.adListener.onAdShowed();
                        }
                        // Checked again because the field can change between load and exposure;
                        // when null, no bidding result is sent.
                        if (BaiduExpressAdWorker.this.expressResponse != null) {
                            LogUtils2.debug(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdWorker.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdWorker.this.expressResponse.getECPMLevel());
                            BaiduExpressAdWorker.this.expressResponse.biddingSuccess(BaiduExpressAdWorker.this.expressResponse.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773679079L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float f, float f2) {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.error(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + f + StringDecoder.decode(new byte[]{}, new byte[]{}) + f2);
                        if (BaiduExpressAdWorker.this.adListener != null) {
                            BaiduExpressAdWorker.this.adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773679079L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String str, int i) {
                        long startTime = System.currentTimeMillis();
                        // The message joins the numeric code i and the text str with a fixed piece
                        // between them, and the same string goes to both the log and loadFailStat.
                        String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                        LogUtils2.error(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        BaiduExpressAdWorker.this.loadFailStat(errorMessage);
                        BaiduExpressAdWorker.this.loadNext();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773679079L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                BaiduExpressAdWorker.this.expressResponse.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long startTime = System.currentTimeMillis();
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtils2.error(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BaiduExpressAdWorker.this.loadFailStat(errorMessage);
                BaiduExpressAdWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long startTime = System.currentTimeMillis();
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtils2.error(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BaiduExpressAdWorker.this.loadFailStat(errorMessage);
                BaiduExpressAdWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduExpressAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773679079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads an internal field of the loaded response by reflection.
    @Override
    protected Object fetchAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Needs expressResponse from a finished load. If the reflective field lookup fails,
        // ReflectUtils throws and the exception propagates through the throws Throwable clause.
        Object obj = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (this.expressResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap<String, Object> statisticsMap = buildStatisticsMap(adLoader);
            // The statistics map is logged with toString before the same map instance is handed to
            // biddingFail.
            LogUtils2.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + statisticsMap.toString());
            this.expressResponse.biddingFail(ecpmStatus, statisticsMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        View expressAdView;
        // The local copy serves only the first guard; the lines below read the field again.
        ExpressResponse expressResponse = this.expressResponse;
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            expressAdView = this.expressResponse.getExpressAdView();
            // Both the container from params and the view returned by getExpressAdView must be
            // non-null before anything is attached.
            if (this.params.getBannerContainer() == null || expressAdView == null) {
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Width is either ScreenUtils.getScreenWidth() * 3 / 4 or -1 (match parent), and
                // height is always -2 (wrap content). Integer division applies: a 1080 px screen
                // gives 3240 / 4 = 810 px, and 1081 px gives 3243 / 4 = 810 px.
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == EXPRESS_STYLE_TYPE ? new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, -2) : new ViewGroup.LayoutParams(-1, -2);
                // The activity is bound to the response before the view is added to the container,
                // so it is already in place once the view is attached.
                this.expressResponse.bindInteractionActivity(activity);
                this.params.getBannerContainer().addView(expressAdView, layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773679080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
