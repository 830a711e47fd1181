package com.syvetor.basis.componentprovider.syh.bean;

import android.app.Activity;

/** What a Syh task is asked for: the activity it runs in and its param, the ad position to load. */
public class SyhRequest {
    private Activity activity;
    private String param;

    public void setActivity(Activity activity) { this.activity = activity; }
    public Activity getActivity() { return activity; }
    public void setParam(String param) { this.param = param; }
    public String getParam() { return param; }
}
