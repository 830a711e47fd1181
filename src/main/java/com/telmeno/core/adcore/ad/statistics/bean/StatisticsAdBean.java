/*
 * A mutable record of one ad's statistics: ids and names as strings, durations and times as longs,
 * eCPM values and flags. Fields with a setter are written from outside; fields with only a getter
 * are assigned by no method here, so they keep their initial value: null, 0, false, -1 for the
 * three placement eCPMs, and "" for stgType. getTrueEcpm is the only method that computes
 * anything, turning the text eCPM into a double. The class has no locking of its own.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import org.json.JSONObject;

import java.util.List;

/** What the statistics tell of one ad through its life: position, strategy, source, timings, fill and show data. */
public class StatisticsAdBean {

    private String adAppDeveloperName;
    private String adAppName;
    private String adAppPackageName;
    /**
     * The durations and times (the *Take and *Time longs) start at 0, and no method here assigns
     * them, so their getters report 0.
     */
    private long adClickTake;
    private long adCloseTake;
    private String adDesc;
    /**
     * Kept as text; getTrueEcpm gives the numeric view, where text that does not parse counts as
     * 0.
     */
    private String adEcpm;
    private String adEcpmReveal;
    private String adFromId;
    private long adImpressingTake;
    private long adImpressionTake;
    private String adMode;
    private String adModule;
    private String adModuleName;
    /**
     * Starts at -1, like cachePlacementEcpm and currentPlacementEcpm; no method here changes any
     * of the three, so their getters return -1.
     */
    private double adPoolCachePlacementEcpm = -1;
    private String adPosDbId;
    /**
     * Written by AdLoaderStratifyGroup with the position's id; this is a separate field from
     * positionId below, which no method here assigns.
     */
    private String adPosId;
    private String adPosName;
    private String adPositionType;
    private String adPositionTypeName;
    private String adReflectionAbnormalClassName;
    private long adRequestTake;
    private long adRewardCloseTake;
    private long adRewardTake;
    private String adSdkVersionCode;
    private String adSdkVersionName;
    private String adStyle;
    private String adStyleName;
    private String adTitle;
    private String adType;
    private String aderIds;
    private String adpoolAdposId;
    private String advertiser;
    private String autoConfigWtfCount;
    private String autoStrategyType;
    private String autoStrategyVersion;
    private String bidLevel;
    private String bidPrice;
    private String bidRange;
    private String bidSourceId;
    private double cachePlacementEcpm = -1;
    private String cachePlacementId;
    private String cachePlacementPriority;
    private String cachePoolStrWhenAdShow;
    /**
     * Boxed, so it stays null rather than 0 when no price is held; unboxing it into a double while
     * null throws NullPointerException.
     */
    private Double cachePrice;
    private String cacheSourceId;
    private long cacheTake;
    private String configResultCode;
    private String configResultMessage;
    private String crowdId;
    private String csjRequestId;
    private double currentPlacementEcpm = -1;
    private String currentPlacementId;
    private String currentPlacementPriority;
    private String currentSourceId;
    private String ecpmLimit;
    /**
     * Returned by reference from its getter; a caller that edits the object edits this record.
     */
    private JSONObject eventDataJsonObject;
    private String fillAdpos;
    private int fillCount;
    private String fillType;
    private long finishRequestTime;
    /**
     * The Boolean fields hasAutoConfig, isCilckSame, isSameResource and isShowWithView have three
     * states, with null meaning not recorded; only the last three have setters.
     */
    private Boolean hasAutoConfig;
    private String impressionOrder;
    private String impressionType;
    private Boolean isCilckSame;
    private Boolean isSameResource;
    private Boolean isShowWithView;
    /**
     * Both limit lists are stored and returned by reference without copying, so later edits to the
     * list a caller passed in show up here.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private int limitType;
    private String loadMode;
    private String mSessionId;
    private String mediation;
    private String mediationId;
    private String placementId;
    private String placementRequestId;
    private String positionId;
    private String predictEcpm;
    private String predictId;
    private String preloadType;
    /**
     * AdLoaderStratifyGroup sets this to the loader's 1-based place in the position's config, as
     * text.
     */
    private String priority;
    private Double promotionPrdEcpm;
    private String reqSessionId;
    private long s2SRequestMaterialTake;
    private long s2SRequestPriceTake;
    private String sessionId;
    private String showLimit;
    private String sourceId;
    private String sourceSessionId;
    private long startRequestTime;
    private String stgId;
    private String stgName;
    /**
     * Starts as the empty string rather than null, but setStgType can still put null here.
     */
    private String stgType = "";
    private long stratifyBestWaiting;
    private String targetAdWorkerHashCode;
    private String todayImpTimes;
    private String totalImpTimes;
    private String unitRequestNum;
    private String unitRequestType;
    private String weight;
    private String wtfLevel;
    private String wtfRange;
    private String vAdPosId;
    private String vAdPosName;
    /**
     * These booleans start false; only install and sourceRequestUpload have setters, so no method
     * here sets the other four.
     */
    private boolean install;
    private boolean openShare;
    private boolean predict;
    private boolean singleAdOpenShare;
    private boolean sourceRequestUpload;
    private boolean useLocalStg;

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public long getAdClickTake() {
        return adClickTake;
    }

    public long getAdCloseTake() {
        return adCloseTake;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    /** The ad's eCPM as a number (0 where it is not known). */
    public double getTrueEcpm() {
        // Examples: "12.5" gives 12.5. Null makes parseDouble throw NullPointerException and "abc"
        // throws NumberFormatException; both are RuntimeExceptions, so both give 0. "NaN" parses
        // and comes back as NaN, not 0.
        try {
            return Double.parseDouble(adEcpm);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The raw text, which may be null or not a number; use getTrueEcpm where a number is needed.
     */
    public String getAdEcpm() {
        return adEcpm;
    }

    public String getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public String getAdFromId() {
        return adFromId;
    }

    public long getAdImpressingTake() {
        return adImpressingTake;
    }

    public long getAdImpressionTake() {
        return adImpressionTake;
    }

    public String getAdMode() {
        return adMode;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    /**
     * Returns -1, the field's initial value.
     */
    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    /**
     * Called by AdLoaderStratifyGroup's constructor with the position id for every loader it
     * keeps.
     */
    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public long getAdRequestTake() {
        return adRequestTake;
    }

    public long getAdRewardCloseTake() {
        return adRewardCloseTake;
    }

    public long getAdRewardTake() {
        return adRewardTake;
    }

    public String getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdType() {
        return adType;
    }

    public String getAderIds() {
        return aderIds;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public String getAutoStrategyType() {
        return autoStrategyType;
    }

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public String getBidLevel() {
        return bidLevel;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getBidRange() {
        return bidRange;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    /**
     * May return null; callers unboxing it must check first.
     */
    public Double getCachePrice() {
        return cachePrice;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public String getConfigResultCode() {
        return configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public String getEcpmLimit() {
        return ecpmLimit;
    }

    /**
     * The same JSONObject instance, not a copy, or null.
     */
    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public int getFillCount() {
        return fillCount;
    }

    public String getFillType() {
        return fillType;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public Boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public String getImpressionOrder() {
        return impressionOrder;
    }

    public String getImpressionType() {
        return impressionType;
    }

    /**
     * Returns the Boolean itself, so null comes back when nothing was set.
     */
    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public void setIsCilckSame(Boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public void setIsSameResource(Boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    public void setIsShowWithView(Boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    /**
     * The stored list itself, possibly null.
     */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public int getLimitType() {
        return limitType;
    }

    /**
     * Any int is stored as given; the field is 0 until set.
     */
    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public String getLoadMode() {
        return loadMode;
    }

    /**
     * Reads mSessionId, a field separate from sessionId, reqSessionId and sourceSessionId; no
     * method here assigns any of the four.
     */
    public String getMSessionId() {
        return mSessionId;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    /**
     * Returns null here, since no method assigns positionId; the position id that
     * AdLoaderStratifyGroup writes is read through getAdPosId.
     */
    public String getPositionId() {
        return positionId;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    public String getPredictId() {
        return predictId;
    }

    public String getPreloadType() {
        return preloadType;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Stores the text as given, with no check that it is a number.
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public long getS2SRequestMaterialTake() {
        return s2SRequestMaterialTake;
    }

    public long getS2SRequestPriceTake() {
        return s2SRequestPriceTake;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShowLimit() {
        return showLimit;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    /**
     * Returns "" until setStgType is called.
     */
    public String getStgType() {
        return stgType;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public String getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public String getTodayImpTimes() {
        return todayImpTimes;
    }

    public String getTotalImpTimes() {
        return totalImpTimes;
    }

    public String getUnitRequestNum() {
        return unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public String getWeight() {
        return weight;
    }

    public String getWtfLevel() {
        return wtfLevel;
    }

    public String getWtfRange() {
        return wtfRange;
    }

    /**
     * Returns null, as no method here assigns vAdPosId; the same holds for getvAdPosName.
     */
    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    /**
     * False until setInstall(true) is called.
     */
    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public boolean isPredict() {
        return predict;
    }

    public boolean isSingleAdOpenShare() {
        return singleAdOpenShare;
    }

    /**
     * False until setSourceRequestUpload(true) is called.
     */
    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        this.sourceRequestUpload = sourceRequestUpload;
    }

    /**
     * Returns false, as no method here assigns useLocalStg.
     */
    public boolean isUseLocalStg() {
        return useLocalStg;
    }

}
