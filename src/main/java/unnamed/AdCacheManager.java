/*
 * Decides, for each ad unit id, whether a holder must load an ad itself (callback false) or can
 * rely on another holder that already covers that unit (callback true). preload queues each
 * request onto one background thread, where doPreload makes the decision. A holder whose isStarted
 * flag is set registers in cacheMap as the owner of its unit. A holder without the flag either
 * joins an existing owner's waiting list or marks the unit in loadingKeys. Listeners added to the
 * holder clear this state when its ad loads or fails, so a later call for the same id starts
 * fresh.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCacheManager {

    /**
     * Maps an ad unit id to its owner entry: the started holder's CacheKey mapped to the CacheKeys
     * of unstarted holders that joined it, e.g. after A (started) and then B (unstarted) for "u1"
     * it holds {u1: {A: [B]}}.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>>> cacheMap = new ConcurrentHashMap<>();
    /**
     * Unit ids being loaded by an unstarted holder; a started holder arriving for one of them is
     * answered true and does not register as owner.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * One worker thread runs each doPreload in submission order, so the check-then-put steps on
     * the two collections do not interleave between preload calls; callbacks are delivered on this
     * thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns at once; the callback fires later on the executor thread with the decision.
     */
    public void preload(AdWorkerHolder holder, ResultCallback<Boolean> callback) {
        executor.execute(() -> doPreload(holder, callback));
    }

    /**
     * Each path calls callback once: false means the caller should load itself, true means another
     * holder covers this unit.
     */
    private void doPreload(AdWorkerHolder holder, ResultCallback<Boolean> callback) {
        ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> entries;
        CopyOnWriteArrayList<CacheKey> values;

        String key = holder.getAdUnitId();
        // An empty or null id cannot be keyed, so the caller is told to load on its own.
        if (TextUtils.isEmpty(key)) {
            callback.onResult(false);
            return;
        }

        CacheKey cacheKey = new CacheKey();
        cacheKey.holder = holder;
        // Read here on the executor thread; startPreload and stopPreload set it before queuing
        // this call.
        boolean started = holder.isStarted();
        if (started) {
            if (loadingKeys.contains(key)) {
                LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        holder.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onResult(true);
                return;
            }
            if (cacheMap.containsKey(key)) {
                entries = cacheMap.get(key);
                if (entries == null) {
                    entries = new ConcurrentHashMap<>();
                }
            } else {
                entries = new ConcurrentHashMap<>();
                cacheMap.put(key, entries);
            }
            // A non-empty map means another started holder already owns this unit.
            if (!entries.isEmpty()) {
                callback.onResult(true);
                return;
            }
            //否则 正式加载
            entries.put(cacheKey, new CopyOnWriteArrayList<CacheKey>());
            // The owner is put in with an empty waiting list before its load starts, so unstarted
            // holders queued later join it; when the owner's ad loads or fails, destroy() is
            // called on every holder in that list and the unit entry is dropped.
            cacheKey.holder.addListener(new CacheListener(holder) {
                @Override
                public void onAdLoaded() {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            holder.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Null when the entry is already gone, e.g. removed by an earlier event for
                    // the same unit.
                    List<CacheKey> valueList = findCachedLoaders(holder);
                    if (valueList == null)
                        return;
                    for (CacheKey ck : valueList) {
                        ck.holder.destroy();
                    }
                    cacheMap.remove(holder.getAdUnitId());
                }

                @Override
                public void onAdFailed(String message) {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            holder.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    List<CacheKey> valueList = findCachedLoaders(holder);
                    if (valueList == null)
                        return;
                    for (CacheKey ck : valueList) {
                        ck.holder.destroy();
                    }
                    cacheMap.remove(holder.getAdUnitId());
                }
            });
            // false tells the new owner to load itself.
            callback.onResult(false);
        } else {
            //已经有key
            if (cacheMap.containsKey(key)) {
                entries = cacheMap.get(key);
                // The started branch only adds to an empty map, so the loop takes the single owner
                // and returns on its first pass.
                if (entries != null && !entries.isEmpty()) {
                    Set<CacheKey> set = entries.keySet();
                    for (CacheKey ck : set) {
                        values = entries.get(ck);
                        if (values == null) {
                            values = new CopyOnWriteArrayList<>();
                            entries.put(ck, values);
                        }
                        // The appended holder is handled later by the owner's listener; true tells
                        // it not to load.
                        values.add(cacheKey);
                        callback.onResult(true);
                        return;
                    }
                }
            }
            // the key stays marked as loading until this holder finishes
            cacheKey.holder.addListener(new CacheListener(holder) {
                @Override
                public void onAdLoaded() {
                    loadingKeys.remove(key);
                }

                @Override
                public void onAdFailed(String message) {
                    loadingKeys.remove(key);
                }
            });
            loadingKeys.add(key);
            callback.onResult(false);
        }
    }

    /**
     * Returns the waiting list of the first owner entry for the holder's unit whose list is
     * non-null, or null when the id is null, absent or has no entries.
     */
    private List<CacheKey> findCachedLoaders(AdWorkerHolder holder) {
        ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> entries;
        CopyOnWriteArrayList<CacheKey> values;
        String key = holder.getAdUnitId();
        if (key == null)
            return null;
        if (cacheMap.containsKey(key)) {
            entries = cacheMap.get(key);
            if (entries == null || entries.isEmpty())
                return null;
            Set<CacheKey> keys = entries.keySet();
            for (CacheKey k : keys) {
                values = entries.get(k);
                if (values == null) {
                    continue;
                }
                return values;
            }
            return null;
        }
        return null;
    }

    private static class InstanceHolder {
        private static final AdCacheManager instance = new AdCacheManager();
    }

    private static class CacheListener extends AdListenerAdapter {
        final AdWorkerHolder holder;

        public CacheListener(AdWorkerHolder holder) {
            this.holder = holder;
        }
    }

    /**
     * Map key wrapping a holder; equality and hash delegate to the holder, so preloading the same
     * holder twice maps to one entry. doPreload sets holder right after construction, before any
     * equals or hashCode call.
     */
    private static class CacheKey {

        private AdWorkerHolder holder;


        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof CacheKey))
                return false;
            CacheKey key = (CacheKey) obj;
            return holder.equals(key.holder);
        }

        @Override
        public int hashCode() {
            return holder.hashCode();
        }
    }
}
