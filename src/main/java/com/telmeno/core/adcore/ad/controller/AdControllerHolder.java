package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The tips shown over a video ad while it plays (e.g. what the reward is for), cleared when the video completes.
 */
public class AdControllerHolder {
    private static AdControllerHolder instance;
    private final Context context;
    private Toast tips;

    private AdControllerHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdControllerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AdControllerHolder(context);
        }
        return instance;
    }

    /** the video started: shows its tips, if any */
    public void onVideoShow(String videoTips) {
        onVideoComplete();
        if (!TextUtils.isEmpty(videoTips)) {
            tips = Toast.makeText(context, videoTips, Toast.LENGTH_LONG);
            tips.show();
        }
    }

    /** the video ended: its tips go */
    public void onVideoComplete() {
        if (tips != null) {
            tips.cancel();
            tips = null;
        }
    }
}
