package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in ad network for the tests: ad unit ids starting with "fail" fail to load, the others load; a show is
 * seen, clicked and closed. An ad unit id with a dot is a download ad of the app of that package name; one starting
 * with "late" loads when the main looper next runs.
 */
public class StandInSource extends AdSource {
    public final List<String> log = new ArrayList<>();

    @Override
    public String getSourceType() {
        return "StandIn";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        log.add("create " + item.getAdId());
        return new AdLoader(context, this, item, listener, params, sceneAdId) {
            @Override
            protected void loadAd() {
                if (positionId.startsWith("fail")) {
                    loadNext();
                } else if (positionId.startsWith("late")) {
                    new Handler(Looper.getMainLooper()).post(adListener::onAdLoaded);
                } else {
                    adListener.onAdLoaded();
                }
            }

            @Override
            protected void doShow(Activity activity) {
                adListener.onAdShowed();
                adListener.onAdClicked();
                adListener.onAdClosed();
            }

            @Override
            protected void setAdvertisersEvent() {
                if (positionId.contains(".")) {
                    mStatisticsAdBean.setAdAppPackageName(positionId);
                }
            }

            @Override
            public boolean isSupportCalculateECPM() {
                return true;
            }

            @Override
            protected void reportWin() {
                log.add("win " + positionId);
            }

            @Override
            protected void reportLoss() {
                log.add("loss " + positionId + " to " + winnerAdLoader.getPositionId());
            }
        };
    }
}
