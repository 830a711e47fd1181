package com.telmeno.core.base.common.ad;

/**
 * A request for the ad of one position (the ad place the backend configures).
 */
public class SceneAdRequest {
    private final String positionId;
    private final String requestId = com.telmeno.core.base.utils.IdUtils.generateId();
    private String sceneTag;

    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /** The id of this request, made with it. */
    public String getRequestId() {
        return requestId;
    }

    /** The scene the app shows the ad in, where it names one. */
    public String getSceneTag() {
        return sceneTag;
    }
}
