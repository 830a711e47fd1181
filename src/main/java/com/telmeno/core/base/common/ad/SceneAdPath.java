package com.telmeno.core.base.common.ad;

/**
 * Where an ad page was opened from: the ad position and the source that led there.
 */
public class SceneAdPath {
    private final String positionId;
    private final String source;

    public SceneAdPath(String positionId, String source) {
        this.positionId = positionId;
        this.source = source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSource() {
        return source;
    }
}
