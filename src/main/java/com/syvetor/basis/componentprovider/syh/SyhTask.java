/*
 * Wraps one AdWorker built from a request's activity and position param. The constructor binds the
 * worker's load results to whichever SyhListener is current; load starts fetching and show
 * displays the ad in the given activity.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.SyhRequest;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdListenerAdapter;

/** A task of the ad SDK: loads the ad of the request's position through AdWorker and shows it when asked. */
public class SyhTask {
    private final AdWorker adWorker;
    /**
     * Starts as a do-nothing listener, so results before setListener are dropped rather than
     * hitting null.
     */
    private SyhListener listener = new SyhListener();

    public SyhTask(SyhRequest request) {
        adWorker = new AdWorker(request.getActivity(), new SceneAdRequest(request.getParam()), null, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                // Reads the field when the event fires, so a listener set after construction still
                // hears it.
                listener.onLoaded();
            }

            @Override
            public void onAdFailed(String error) {
                listener.onFailed(error);
            }
        });
    }

    public void setListener(SyhListener listener) { this.listener = listener; }

    public void load() { adWorker.load(); }

    public void show(Activity activity) { adWorker.show(activity); }
}
