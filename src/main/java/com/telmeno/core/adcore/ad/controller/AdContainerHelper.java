package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/** Ties an ad view to the container it is shown in: when the view leaves the window its ad is destroyed. */
public class AdContainerHelper {

    public static void attach(ViewGroup container, View adView, Runnable destroy) {
        AdViewDestroyBinder.bind(container, adView, destroy);
    }
}
