package com.syvetor.answer.bean;

/** An area of the page, in dp, whose touches do not reach the video. */
public class DisableTouchAreaBean {
    public float x;
    public float y;
    public float w;
    public float h;
}
