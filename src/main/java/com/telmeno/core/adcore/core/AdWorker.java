/*
 * Workers of the same position share the static PUSHED cache, keyed by position id. A preloading
 * worker stores its loaded group there, and the next worker's load() takes it out instead of
 * asking for the config again. Otherwise a load fetches the position's config, builds a loader
 * group, stores it in group before starting it, and reports the outcome to the listener. show,
 * getSucceedLoader and the ad accessors give an ad only after a load succeeded. show and destroy
 * drop the group from the cache only while it is still this worker's.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdListenerDispatcher;
import unnamed.AdStatisticsReporter;
import unnamed.NativeAdBase;
import unnamed.PositionAdCallback;

/**
 * Loads and shows the ad of one position: gets the position's config, lets its loaders load
 * (bidding, then the waterfall) and shows the one that loaded.
 */
public class AdWorker {
    private static final String TAG = "AdWorker";
    /** ads loaded ahead (loadPushCacheSafe) for the next worker of the same position */
    private static final Map<String, AdLoaderStratifyGroup> PUSHED = new ConcurrentHashMap<>();

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final AdListenerDispatcher listener;
    /**
     * Random for each worker and handed to every loader group it builds.
     */
    private final String sceneAdId = UUID.randomUUID().toString();
    private AdLoaderStratifyGroup group;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 listener) {
        this.context = context;
        this.request = request;
        // A null params becomes a default one, so getParams never returns null.
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = new AdListenerDispatcher(listener, null);
    }

    public void load() {
        // Uses remove rather than get, so one pushed group goes to one worker only; success is
        // then reported at once, with no loading.
        AdLoaderStratifyGroup pushed = PUSHED.remove(getPositionId());
        if (pushed != null) {
            group = pushed;
            // Reroutes the group's events to this worker's listener.
            group.setListener(listener);
            listener.onAdLoaded();
            return;
        }
        load(false);
    }

    /** loads ahead: the ad also waits for the next worker of this position */
    public void loadPushCacheSafe() {
        // Errors thrown while starting the preload are only logged; failures that come later reach
        // the listener through onAdFailed.
        try {
            load(true);
        } catch (Exception e) {
            Log.e(TAG, "preload of " + getPositionId() + " failed", e);
        }
    }

    private void load(boolean push) {
        PositionConfigProvider.load(getPositionId(), new PositionAdCallback() {
            @Override
            public void onConfigLoaded(PositionConfigBean configBean) {
                AdLoaderStratifyGroup loading = new AdLoaderStratifyGroup(context, configBean, params, sceneAdId, listener,
                        loader -> {
                            // A null loader means no loader of the group loaded, which ends as a
                            // failure for this position.
                            if (loader == null) {
                                listener.onAdFailed("no ad for position " + getPositionId());
                                return;
                            }
                            AdLoaderStratifyGroup current = group;
                            // Only a preload pushes; group is read here, after the assignment
                            // below has already set it to this new group.
                            if (push && current != null) {
                                PUSHED.put(getPositionId(), current);
                            }
                            listener.onAdLoaded();
                        });
                // Set before load() so getSucceedLoader and the callback above see this group even
                // if loading finishes at once.
                group = loading;
                loading.load();
            }

            @Override
            public void onLoadFailed(int errorCode, String message) {
                listener.onAdFailed(message);
            }
        });
    }

    public void show(Activity activity) {
        AdLoader loader = getSucceedLoader();
        if (loader == null) {
            // Showing before a successful load, or after destroy, fails through the listener
            // instead of throwing.
            listener.onAdShowFailed();
            return;
        }
        // The two-argument remove drops the cache entry only when it is this worker's group, so an
        // ad shown here isn't handed to the next worker, while another worker's pushed group
        // stays.
        PUSHED.remove(getPositionId(), group);
        loader.show(activity);
    }

    public AdLoader getSucceedLoader() {
        return group != null ? group.getSucceedLoader() : null;
    }

    public NativeAdBase<?> getNativeADData() {
        AdLoader loader = getSucceedLoader();
        return loader != null ? loader.getNativeADData() : null;
    }

    /** the loaded ad's advertiser information as JSON, "" when there is none */
    public String getAdInfo() {
        AdLoader loader = getSucceedLoader();
        return loader != null ? loader.getAdInfo() : "";
    }

    public String getPositionId() {
        return request != null ? request.getPositionId() : null;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    /** the statistics points of a preloaded ad: taken from the cache, made ready */
    public void trackMGet() {
        AdLoader loader = getSucceedLoader();
        Log.i(TAG, getPositionId() + " get " + (loader != null));
        if (loader != null) {
            // Reports only when an ad loaded; with none the call is just logged.
            AdStatisticsReporter.reportAdEvent(loader.getStatisticsAdBean(), true, 0);
        }
    }

    public void trackMPrepare() {
        Log.i(TAG, getPositionId() + " prepare");
    }

    public void resume() {
        Log.i(TAG, getPositionId() + " resume");
    }

    public void destroy() {
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            PUSHED.remove(getPositionId(), group);
            loader.destroy();
        }
        // Cleared even when nothing loaded, so after destroy the accessors return null, or "" for
        // getAdInfo.
        group = null;
    }
}
