package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import com.syvetor.web.cocos.feed_display_support.FeedDisplayTimer;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdErrorInfo;
import unnamed.AdStatisticsReporter;
import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

/**
 * Loads and shows one ad unit of one network. Subclasses load in loadAd() (or loadAfterInit()), show in doShow(),
 * tell adListener about the ad, and call loadNext() when the load fails.
 */
public abstract class AdLoader {
    public static final String AD_LOG_TAG = "AdLoader";
    /** the seconds an interstitial style counts down once shown */
    private static final int INTERACTION_COUNTDOWN_SECONDS = 5;

    protected Context context;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    /** the network's ad unit id */
    protected String positionId;
    protected String sceneAdId;
    protected boolean isTimeOut;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    /** the loader that won against this one */
    protected AdLoader winnerAdLoader;
    /** the loaded native ad, for loaders of native ads */
    protected NativeAdBase<?> nativeAdData;
    /** the layout code of the style a native ad is drawn in (NativeAdLayFactory) */
    protected int adStyle;
    private final AdSource source;
    private final PositionConfigBean.PositionConfigItem positionConfigItem;
    private double ecpm;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    protected Application application;
    /** 5: the ad unit takes part in the bidding */
    protected int property;
    /** the ad type of the ad unit, as the network's factory reads it */
    protected int positionType;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected boolean loadSucceed;
    /** 0: the network's default, 1: muted, 2: with sound */
    protected int mutedConfig;
    /** how long the position waits for a load, in milliseconds */
    protected long bestWaiting = 5000;
    /** the price of the loader that won against this one, in cents */
    protected int winPrice;
    /** the second price in cents, for the win notice */
    protected int winNoticeParam;
    /** the bid price's share, in thousandths of a percent, that the CSJ ad markup's price macro gets */
    protected int priceRatio;
    /** CSJ's prime slot and load sequence (AdLoaderConfig.isPrimeRitEnabled) */
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;
    /** the token a server-side bid answered with; the network loads the ad that won with it */
    protected String bidToken;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener,
                    AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = listener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.ecpm = positionConfigItem.getEcpm();
            this.adStyle = positionConfigItem.getAdStyle();
            this.property = positionConfigItem.isBidding() ? 5 : 0;
            this.positionType = positionConfigItem.getAdType();
            mStatisticsAdBean.setPlacementId(positionId);
            mStatisticsAdBean.setStgType(String.valueOf(property));
        }
        mStatisticsAdBean.setSourceId(source != null ? source.getSourceType() : null);
        mStatisticsAdBean.setSourceRequestUpload(true);
        this.application = context != null ? (Application) context.getApplicationContext() : null;
    }

    public void load() {
        loadAfterInit();
    }

    protected void loadAfterInit() {
        loadAd();
    }

    protected void loadAd() {
    }

    protected void onAdLoaded() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** an S2S bid was won but the network then had no ad */
    protected void biddingS2sHadLoadGetNoAD() {
    }

    /** loads the ad without bidding, or after the bid came */
    protected void doLoad() {
        loadAd();
    }

    /** the S2S bid came: its price (yuan) ranks this loader, its notice URLs are kept, then the ad loads */
    protected void setBidResponseExtras(String bidResponse, Double price, String winNoticeUrl, String lossNoticeUrl) {
        if (price != null) {
            ecpm = price;
        }
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        doLoad();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    protected abstract void doShow(Activity activity);

    /** this loader failed: the group goes on with the next one */
    protected void loadNext() {
        if (parentAdLoaderStratifyGroup != null) {
            parentAdLoaderStratifyGroup.loadNext(this);
        }
    }

    protected void loadFailStat(String message) {
        loadFailStat(AdErrorInfo.DEFAULT_CODE, message);
    }

    protected void loadFailStat(int code, String message) {
        Log.i(AD_LOG_TAG, sceneAdId + " " + positionId + " load failed: " + code + " " + message);
        AdStatisticsReporter.reportAdLoad(mStatisticsAdBean, code, message);
    }

    protected void showFailStat(String message) {
        Log.i(AD_LOG_TAG, sceneAdId + " " + positionId + " show failed: " + message);
        AdStatisticsReporter.reportAdResult(mStatisticsAdBean, null, AdErrorInfo.DEFAULT_CODE, message);
    }

    /** this loader won the bidding; next is the best of the others, or null */
    protected void biddingECPMWin(AdLoader next) {
        winNoticeParam = next != null ? (int) Math.round(next.getEcpm() * 100) : 0;
        reportWin();
    }

    /** this loader lost the bidding to winner */
    protected void biddingECPMLoss(AdLoader winner) {
        winnerAdLoader = winner;
        winPrice = winner != null ? (int) Math.round(winner.getEcpm() * 100) : 0;
        reportLoss();
    }

    protected void reportWin() {
    }

    protected void reportLoss() {
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /** the advertiser information as JSON, "" when there is none */
    public String getAdInfo() {
        try {
            Object info = getAdvertisersInformation();
            return info != null ? JSON.toJSONString(info) : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** draws the loaded native ad into the banner container, in the feed style of the layout code */
    protected void renderNativeView() {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (nativeAdData == null || container == null) {
            showFailStat("no native ad or no container");
            return;
        }
        INativeAdRender render = wrapperRender(NativeAdLayFactory.getNativeAdRender(adStyle, context, container, nativeAdData));
        container.removeAllViews();
        container.addView(render.getAdContainer());
        render.setNativeDate(nativeAdData);
        FeedDisplayTimer.setLastShowTime(System.currentTimeMillis());
    }

    /** shows the loaded native ad over the activity, in the interstitial style of the layout code, counting down each
     *  second; its close button closes it */
    protected void renderNativeInteraction(Activity activity) {
        if (nativeAdData == null || activity == null) {
            showFailStat("no native ad or no activity");
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        IInteractionAdRender render = wrapperRender(NativeAdLayFactory.getInteractionRender(adStyle, activity, content, nativeAdData));
        final View adView = render.getAdContainer();
        content.addView(adView);
        render.setNativeDate(nativeAdData);
        CountDownTimer countdown = new CountDownTimer(INTERACTION_COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                render.renderCountdownTime((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                render.renderCountdownTime(0);
            }
        }.start();
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> {
                countdown.cancel();
                ViewVisibilityUtils.removeFromParent(adView);
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            });
        }
    }

    /** a network's loader puts its own view around the style here */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    public NativeAdBase<?> getNativeADData() {
        return nativeAdData;
    }

    public void destroy() {
        onDestroy();
    }

    public boolean isBiddingMode() {
        return positionConfigItem != null && positionConfigItem.isBidding();
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** the price the network gives this ad, in yuan per thousand shows */
    public double getEcpmByProperty() {
        return ecpm;
    }

    public void setCurADSourceEcpmPrice(double ecpm) {
        this.ecpm = ecpm;
    }

    public AdSource getSource() {
        return source;
    }

    /** what the statistics tell of this ad (AdStatisticsReporter) */
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group) {
        this.parentAdLoaderStratifyGroup = group;
    }

    /** the user a network's server-side reward check rewards */
    protected String makeRewardCallbackUserid() {
        return AdCore.getUserIdentity().getCdid();
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    /** what a network hands back to the reward check: the position and the ad unit, and the user when asked */
    protected String makeRewardCallbackExtraData(boolean withUser) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("sceneAdId", sceneAdId);
            extra.put("positionId", positionId);
            extra.put("sourceType", source != null ? source.getSourceType() : "");
            if (withUser) {
                extra.put("userId", makeRewardCallbackUserid());
            }
        } catch (JSONException e) {
            Log.w(AD_LOG_TAG, e);
        }
        return extra.toString();
    }

    /** copies what the network tells of the advertiser into the statistics */
    protected void setAdvertisersEvent() {
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isShow() {
        return false;
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    /** a hint for the developer, in debug builds only */
    protected void debugToast(String message) {
        if (AdCore.isDebug() && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
