/*
 * Runs one ad position's loaders and hands a single result to the callback. The constructor sorts
 * each config item whose network is registered and makes a loader into the bidding list or the
 * waterfall list. load() starts all bidders at once, and their answers come back through each
 * loader's LoaderListener. Once every bidder has answered, the highest eCPM among the loaded ones
 * wins, or the waterfall starts if none loaded. Waterfall loaders run one at a time in config
 * order until one loads or the list runs out and the callback gets null.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.syvetor.basis.componentprovider.syh.AdShowRecordProvider;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.ResultCallback;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdPackageRecord;
import unnamed.AdStatisticsReporter;
import unnamed.AdTrackerHub;
import unnamed.InstallTracker;

/**
 * The loaders of one position. The bidding loaders load together and the highest eCPM wins, the others get their
 * loss notice; then (or without bidders) the others load one after another until one loads (the waterfall).
 */
public class AdLoaderStratifyGroup {
    private final List<AdLoader> bidders = new ArrayList<>();
    private final List<AdLoader> waterfall = new ArrayList<>();
    /**
     * Bidders that have answered, loaded or failed; being a set, a second answer from the same
     * bidder is not counted again, which keeps its size comparable with bidders.size().
     */
    private final Set<AdLoader> biddersDone = new HashSet<>();
    /**
     * Loaded bidders in the order they answered; this order settles ties in decideBidding.
     */
    private final List<AdLoader> biddersLoaded = new ArrayList<>();
    /**
     * Kept so setListener can redirect every loader's events, losing bidders included.
     */
    private final List<LoaderListener> loaderListeners = new ArrayList<>();
    private final ResultCallback<AdLoader> callback;
    /**
     * Index of the next waterfall loader to start; next - 1 is the one currently loading, and 0
     * means the waterfall has not begun.
     */
    private int next;
    /**
     * Set by finish; from then on loadNext and onLoaded return at once, so only one result ever
     * reaches the callback.
     */
    private boolean finished;
    /**
     * Null until finish, and stays null when every loader failed.
     */
    private AdLoader succeedLoader;

    /** listener hears the shown ad's events; callback gets the loaded loader, or null when all failed */
    public AdLoaderStratifyGroup(Context context, PositionConfigBean config, AdWorkerParams params, String sceneAdId,
                                 IAdListener listener, ResultCallback<AdLoader> callback) {
        // Assigned before the null-config return so the group still answers: with no items both
        // lists stay empty and load() goes straight to finish(null).
        this.callback = callback;
        if (config.getAdConfig() == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            // Items whose platform has no registered source, and items the source makes no loader
            // for, are skipped.
            AdSource source = AdSource.get(item.getAdPlatform());
            if (source == null) {
                continue;
            }
            // The listener is created first because the loader takes it, and its loader field is
            // filled in right after.
            LoaderListener loaderListener = new LoaderListener(listener);
            AdLoader loader = source.createLoader(context, item, loaderListener, params, sceneAdId);
            if (loader == null) {
                continue;
            }
            loaderListener.loader = loader;
            loader.getStatisticsAdBean().setAdPosId(config.getPositionId());
            // The 1-based place of the item in the config list, as text: the third item gets "3".
            // Skipped items still count, so priorities can have gaps such as "1" and "3".
            loader.getStatisticsAdBean().setPriority(String.valueOf(config.getAdConfig().indexOf(item) + 1));
            loaderListeners.add(loaderListener);
            loader.setParentAdLoaderStratifyGroup(this);
            (loader.isBiddingMode() ? bidders : waterfall).add(loader);
        }
    }

    /**
     * Without bidders the waterfall starts directly; otherwise every bidder loads at once and the
     * waterfall waits for decideBidding.
     */
    public void load() {
        if (bidders.isEmpty()) {
            loadWaterfall();
        } else {
            for (AdLoader bidder : new ArrayList<>(bidders)) {
                bidder.load();
            }
        }
    }

    /** whether the position's time ran out before its loaders answered; the group sets no time limit */
    public boolean isTimeout() {
        // Always returns false; decideBidding likewise waits for every bidder with no deadline.
        return false;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    /** the events of the loaded ad go to listener from now on */
    public void setListener(IAdListener listener) {
        // Replaces the target of every loader's listener, so all later show, click, close and
        // reward events go to the new listener.
        for (LoaderListener loaderListener : loaderListeners) {
            loaderListener.target = listener;
        }
    }

    /**
     * Synchronized with onLoaded, so answers from different threads are handled one at a time. For
     * example, with next = 2, a failure of waterfall.get(1) starts waterfall.get(2) or finishes
     * with null. A late failure of waterfall.get(0) matches neither branch and is ignored.
     */
    synchronized void loadNext(AdLoader failed) {
        if (finished) {
            return;
        }
        if (bidders.contains(failed)) {
            // Only the first answer of a bidder counts; a repeated failure does not trigger a
            // second decision.
            if (biddersDone.add(failed)) {
                decideBidding();
            }
        } else if (next > 0 && waterfall.get(next - 1) == failed) {
            loadWaterfall();
        }
    }

    private synchronized void onLoaded(AdLoader loader) {
        if (finished) {
            return;
        }
        // A waterfall load ends the group at once; a bidder only records its result and lets
        // decideBidding compare.
        if (!bidders.contains(loader)) {
            finish(loader);
        } else if (biddersDone.add(loader)) {
            biddersLoaded.add(loader);
            decideBidding();
        }
    }

    private void decideBidding() {
        // Returns until every bidder has answered, loaded or failed.
        if (biddersDone.size() < bidders.size()) {
            return;
        }
        if (biddersLoaded.isEmpty()) {
            loadWaterfall();
            return;
        }
        List<AdLoader> ranked = new ArrayList<>(biddersLoaded);
        // Descending eCPM. Collections.sort is stable, so of two equal eCPMs the one that answered
        // first wins.
        Collections.sort(ranked, (a, b) -> Double.compare(b.getEcpm(), a.getEcpm()));
        AdLoader winner = ranked.get(0);
        // With loaded eCPMs 30, 50 and 20, ranked is 50, 30, 20. The 50 loader is told it won
        // against the 30 loader, and the 30 and 20 loaders are each told they lost to it. A lone
        // loaded bidder wins against null.
        winner.biddingECPMWin(ranked.size() > 1 ? ranked.get(1) : null);
        for (int i = 1; i < ranked.size(); i++) {
            ranked.get(i).biddingECPMLoss(winner);
        }
        finish(winner);
    }

    private void loadWaterfall() {
        if (next < waterfall.size()) {
            // Reads the loader at next, then advances next, so loadNext can recognise this loader
            // as waterfall.get(next - 1) when it fails.
            waterfall.get(next++).load();
        } else {
            // Waterfall used up, or empty: the group ends with null.
            finish(null);
        }
    }

    private void finish(AdLoader loader) {
        // Set before the callback runs, so any answer arriving later, even one the callback itself
        // triggers, is ignored.
        finished = true;
        succeedLoader = loader;
        callback.onResult(loader);
    }

    /** what a loader tells the group: its load result here, all else to the target */
    private class LoaderListener implements IAdListener2 {
        /**
         * Filled in by the group's constructor right after the loader is made.
         */
        AdLoader loader;
        /**
         * Replaced by setListener.
         */
        IAdListener target;

        LoaderListener(IAdListener target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded() {
            // The load is reported before the group hears of it, so the report precedes any
            // finish.
            AdStatisticsReporter.reportAdLoad(loader.getStatisticsAdBean(), 200, "");
            onLoaded(loader);
        }

        @Override
        public void onAdFailed(String msg) {
            // A failure is not passed to target; the group decides what loads next, and once it
            // has finished the call does nothing.
            loadNext(loader);
        }

        @Override
        public void onAdClicked() {
            // The advertiser event, the click report and the install-tracking record all happen
            // before target hears of the click.
            loader.setAdvertisersEvent();
            AdStatisticsReporter.reportAdClick(loader.getStatisticsAdBean());
            InstallTracker.getInstance().track(AdPackageRecord.create(loader.getStatisticsAdBean()));
            target.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            // The show report, the tracker dispatch and the eCPM show record all happen before
            // target is told.
            AdStatisticsReporter.reportAdResult(loader.getStatisticsAdBean(), null, 200, "");
            AdTrackerHub.getInstance().dispatch(loader);
            AdShowRecordProvider.record(loader.getEcpm());
            target.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            target.onAdShowFailed();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            // A plain IAdListener target gets the call without the error info.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onAdShowFailed(errorInfo);
            } else {
                target.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            AdStatisticsReporter.reportAdClose(loader.getStatisticsAdBean());
            target.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            target.onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            target.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            target.onStimulateSuccess();
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            // Unlike onAdShowFailed, a plain IAdListener target gets no call at all for this
            // event.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onStimulateFail(errorInfo);
            }
        }

        @Override
        public void onRewardFinish() {
            target.onRewardFinish();
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {
            // As with onStimulateFail, only an IAdListener2 target hears of the extra reward.
            if (target instanceof IAdListener2) {
                ((IAdListener2) target).onAdExtraReward(extraRewardInfo);
            }
        }
    }
}
