package com.telmeno.core.adcore.ad.statistics.bean;

/** One extra value reported with an ad's result, under its tag. */
public class AdExtraBean {

    private String extraTag;
    private Object extraValue;

    public String getExtraTag() {
        return extraTag;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public Object getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(Object extraValue) {
        this.extraValue = extraValue;
    }
}
