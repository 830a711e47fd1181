package com.telmeno.core.base.common.ad;

/** Where an ad page was opened from: the ad position and the source. */
public class SceneAdPath {
    private final String posId;
    private final String source;

    public SceneAdPath(String posId, String source) {
        this.posId = posId;
        this.source = source;
    }

    public String getPosId() {
        return posId;
    }

    public String getSource() {
        return source;
    }
}
