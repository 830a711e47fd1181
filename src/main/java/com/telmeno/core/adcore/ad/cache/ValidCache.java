package com.telmeno.core.adcore.ad.cache;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/** A loaded ad kept for reuse: its position, its ad source and its loader. */
public class ValidCache {
    private final String positionId;
    private final int adSource;
    private final AdLoader adLoader;

    public ValidCache(String positionId, int adSource, AdLoader adLoader) {
        this.positionId = positionId;
        this.adSource = adSource;
        this.adLoader = adLoader;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getAdSource() {
        return adSource;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }
}
