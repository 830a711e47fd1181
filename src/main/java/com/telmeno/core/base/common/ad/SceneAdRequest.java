package com.telmeno.core.base.common.ad;

/**
 * A request for the ad of one position (the ad place the backend configures).
 */
public class SceneAdRequest {
    private final String positionId;

    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
