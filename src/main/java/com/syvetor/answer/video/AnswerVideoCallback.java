/*
 * Declares the calls a quiz player gets from the container that holds it: page callbacks, start
 * and pause events, forwarded touches, guide and tracking switches, and playback and visibility
 * control.
 */
package com.syvetor.answer.video;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;

/** The quiz player as its container drives it. */
public interface AnswerVideoCallback {
    void onAutoPlayChanged(boolean auto);

    /**
     * Carries the page's counts of answered and correct exams so far, plus the next exams.
     */
    void onWebCallback(AnswerWebCallbackBean callbackBean);

    void onPlayStart();

    void onPlayPause();

    void dispatchTouch(MotionEvent ev);

    void onAnswerTrackingChanged(boolean answerTracking);

    void onFingerGuide(boolean display);

    void setPlaying(boolean playing);

    void setMuted(boolean muted);

    void resumePlayback();

    void pausePlayback();

    void stopPlayback();

    void setVisible(boolean visible);
}
