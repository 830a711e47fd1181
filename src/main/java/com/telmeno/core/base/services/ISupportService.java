package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** Screens of the support module (withdraw, general dialogs); com.telmeno.core.support.SupportService opens them. */
public interface ISupportService {
    void LaunchGeneralDialog(Context context, int type, String param, SceneAdPath path);

    void launchWithdrawActivity(Context context);
}
