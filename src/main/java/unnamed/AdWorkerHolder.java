/*
 * Wraps one AdWorker and fans its events out. The constructor builds a listener that forwards each
 * callback first to an optional external listener and then to every listener added with
 * addListener; this is how AdCacheManager observes load results. startPreload and stopPreload set
 * the started flag and then ask AdCacheManager whether this holder should load. Only when the
 * answer is false is a load posted to the main thread: loadPushCacheSafe for a started holder,
 * load otherwise. The remaining methods pass straight through to the worker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.ResultCallback;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdWorkerHolder {

    private final AdWorker worker;
    /**
     * Extra listeners in the order they were added; nothing removes them, and CopyOnWriteArrayList
     * lets one be added while events are being dispatched.
     */
    private final List<IAdListener2> listeners = new CopyOnWriteArrayList<IAdListener2>();
    /**
     * Read at each event, so setExternalListener changes where later events go; null means only
     * the added listeners hear them.
     */
    private IAdListener2 externalListener;
    /**
     * Read by AdCacheManager on its executor thread to choose between owning a unit and joining or
     * marking another load.
     */
    private boolean started = false;

    /**
     * Defaults to a fresh AdWorkerParams and no external listener.
     */
    public AdWorkerHolder(Context context, SceneAdRequest mAdRequest) {
        this(context, mAdRequest, new AdWorkerParams(), null);
    }


    /**
     * No external listener here; one can be set later with setExternalListener.
     */
    public AdWorkerHolder(Context context, SceneAdRequest mAdRequest, AdWorkerParams mAdWorkerParams) {
        this(context, mAdRequest, mAdWorkerParams, null);
    }

    public AdWorkerHolder(Context context, SceneAdRequest mAdRequest, AdWorkerParams mAdWorkerParams, IAdListener2 listener2) {
        externalListener = listener2;
        // The worker field is assigned after this listener is built, so its log lines read worker
        // only when an event arrives after construction.
        IAdListener2 defaultListener = new IAdListener2() {
            @Override
            public void onAdLoaded() {
                LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (externalListener != null) {
                    externalListener.onAdLoaded();
                }
                for (final IAdListener2 l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (externalListener != null) {
                    externalListener.onAdFailed(s);
                }
                for (final IAdListener2 l : listeners) {
                    l.onAdFailed(s);
                }
            }

            @Override
            public void onAdClicked() {
                if (externalListener != null) {
                    externalListener.onAdClicked();
                }
                for (final IAdListener2 l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdShowed() {
                if (externalListener != null) {
                    externalListener.onAdShowed();
                }
                for (final IAdListener2 l : listeners) {
                    l.onAdShowed();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo error) {
                if (externalListener != null) {
                    externalListener.onAdShowFailed(error);
                }
                for (final IAdListener2 l : listeners) {
                    l.onAdShowFailed(error);
                }
            }

            // The no-argument show failure, onStimulateFail and onAdExtraReward are swallowed here
            // and reach no other listener.
            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onAdClosed() {
                if (externalListener != null) {
                    externalListener.onAdClosed();
                }
                for (final IAdListener2 l : listeners) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (externalListener != null) {
                    externalListener.onSkippedVideo();
                }
                for (final IAdListener2 l : listeners) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinish() {
                if (externalListener != null) {
                    externalListener.onVideoFinish();
                }
                for (final IAdListener2 l : listeners) {
                    l.onVideoFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (externalListener != null) {
                    externalListener.onStimulateSuccess();
                }
                for (final IAdListener2 l : listeners) {
                    l.onStimulateSuccess();
                }
            }

            @Override
            public void onStimulateFail(ErrorInfo error) {

            }

            @Override
            public void onRewardFinish() {
                if (externalListener != null) {
                    externalListener.onRewardFinish();
                }
                for (final IAdListener2 l : listeners) {
                    l.onRewardFinish();
                }
            }

            @Override
            public void onAdExtraReward(ExtraRewardInfo info) {

            }
        };
        // The fan-out listener is the only one given to the worker, so all worker events pass
        // through it.
        worker = new AdWorker(context, mAdRequest, mAdWorkerParams, defaultListener);
    }

    public void addListener(final IAdListener2 l2) {
        listeners.add(l2);
    }

    public void setExternalListener(IAdListener2 l2) {
        this.externalListener = l2;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * AdCacheManager uses this as the unit key; an empty or null id makes preload answer false.
     */
    public String getAdUnitId() {
        return worker.getPositionId();
    }

    public void destroy() {
        worker.load();
    }

    /**
     * started is set before the request is queued so doPreload sees the new value.
     */
    public void startPreload() {
        started = true;
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdCacheManager.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // true means another holder already owns or is loading this unit, so nothing is
                // loaded here.
                if (data) {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The callback arrives on AdCacheManager's executor thread, hence the post to
                    // the main thread.
                    ThreadDispatcher.postToMainThread(worker::loadPushCacheSafe);
                }
            }
        });
    }

    /**
     * Same flow as startPreload but with started cleared. AdCacheManager then either attaches this
     * holder to a started owner of the unit and answers true, or marks the unit as loading and
     * answers false, after which a plain load is posted.
     */
    public void stopPreload() {
        started = false;
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdCacheManager.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                if (data) {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadDispatcher.postToMainThread(worker::load);
                }
            }
        });
    }

    public AdWorkerParams getParams() {
        return worker.getParams();
    }

    public void show(Activity activity) {
        worker.show(activity);
    }

    public void resume() {
        worker.resume();
    }

    public void trackGet() {
        worker.trackMGet();
    }

    public void trackPrepare() {
        worker.trackMPrepare();
    }

    public AdLoader getAdLoader() {
        return worker.getSucceedLoader();
    }

    /**
     * Tears down the wrapped worker via AdWorker.destroy; listeners stay registered on the holder.
     */
    public void recycle() {
        worker.destroy();
    }

    public NativeAdBase<?> getAdData() {
        return worker.getNativeADData();
    }

}
