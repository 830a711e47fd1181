/*
 * Declares what the page's JS bridge can ask of the view holding the quiz video: set it up, switch
 * answering and the guide, reset, report the container's size, mask touch areas, set visibility,
 * play and mute, and pass page callbacks on.
 */
package com.syvetor.answer.web;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/** The view that holds the quiz video, as the page's JS bridge drives it. */
public interface VideoContainer {
    void setVideoInit(VideoInitBean videoInfo);

    void onGuideAnswer(boolean display);

    void onCanAnswer(boolean canAnswer);

    void onResetAnswer();

    String getContainerSize();

    /**
     * Each area is in dp; touches inside it do not reach the video.
     */
    void setDisableTouchAreas(List<DisableTouchAreaBean> disableTouchAreas);

    void setVideoVisibility(boolean visible);

    void setVideoPlaying(boolean playing);

    void setVideoMuted(boolean muted);

    void dispatchCallback(AnswerWebCallbackBean bean);
}
