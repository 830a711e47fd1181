/*
 * Holds the statistics of one ad request: its ad and request ids, the position and target
 * position, the ad source and strategy, price figures, timing, the retry count, and the result
 * with its status and error. Every field is private and has only a getter. A field that was never
 * set reads as null, or as 0 for the three numeric ones.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/** What the statistics tell of one ad request: position, source, strategy, result and timing. */
public class StatisticsAdInfo {

    private String adId;
    private String adStyle;
    private String adType;
    /**
     * The bid price, ecpm, cost time, priority and weight are all kept as strings, so they must be
     * parsed before they can be sorted or summed.
     */
    private String bidPrice;
    private String costTime;
    private String ecpm;
    private String errorCode;
    private String errorMessage;
    /**
     * This is the only long field. With index and retryCount, it is one of three primitives that
     * read 0, not null, when never set.
     */
    private long expireTime;
    private int index;
    private String positionId;
    private String positionName;
    private String positionType;
    private String priority;
    private String requestId;
    private String requestType;
    private int retryCount;
    private String sourceAdName;
    private String sourceId;
    private String sourceType;
    private String status;
    private String strategyId;
    private String targetPositionId;
    private String targetPositionType;
    private String weight;

    public String getAdId() {
        return adId;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getAdType() {
        return adType;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getCostTime() {
        return costTime;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getIndex() {
        return index;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getPriority() {
        return priority;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getSourceAdName() {
        return sourceAdName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getTargetPositionId() {
        return targetPositionId;
    }

    public String getTargetPositionType() {
        return targetPositionType;
    }

    public String getWeight() {
        return weight;
    }

}
