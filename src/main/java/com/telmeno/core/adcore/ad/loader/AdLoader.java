package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

/**
 * Loads and shows one ad unit of one network. Subclasses load in loadAd() (or loadAfterInit()), show in doShow(),
 * tell adListener about the ad, and call loadNext() when the load fails.
 */
public abstract class AdLoader {
    public static final String AD_LOG_TAG = "AdLoader";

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
        }
    }

    public void load() {
        loadAfterInit();
    }

    protected void loadAfterInit() {
        loadAd();
    }

    protected void loadAd() {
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
        Log.i(AD_LOG_TAG, sceneAdId + " " + positionId + " load failed: " + message);
    }

    protected void showFailStat(String message) {
        Log.i(AD_LOG_TAG, sceneAdId + " " + positionId + " show failed: " + message);
    }

    /** this loader won the bidding; next is the best of the others, or null */
    protected void biddingECPMWin(AdLoader next) {
        reportWin();
    }

    /** this loader lost the bidding to winner */
    protected void biddingECPMLoss(AdLoader winner) {
        winnerAdLoader = winner;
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
    }

    /** shows the loaded native ad over the activity, in the interstitial style of the layout code; its close button closes it */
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
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> {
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
}
