/*
 * Keeps a persisted counter that rises by one on each call to track(ResultCallback) and hands the
 * new value to the callback. The per-ad overload does nothing, so dispatching a loaded ad never
 * changes the count. The count is read from the "ad_show_count" MMKV store when the object is
 * built and written back after each increment. Counting stops once user attribution is more than a
 * day old, but continues when no user service is found.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements AdTracker {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORAGE_KEY = "ad_show_count";
    private static final String COUNT_STORAGE_KEY = "show_count";

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv(STORAGE_KEY);
    /**
     * Field initialisers run in order, so store is already assigned when the saved count, or 0 if
     * none, is read here.
     */
    private int showCount = store.getInt(COUNT_STORAGE_KEY, 0);

    /**
     * No-op: ad loads do not touch the counter.
     */
    @Override
    public void track(AdLoader adLoader, ResultCallback resultCallback) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678631L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(ResultCallback resultCallback) {
        long _st = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // Without a user service the age check is skipped and the count still increases.
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            // Counting stops once more than a day has passed since user attribution
            if (System.currentTimeMillis() - attributionTime > 24 * 60 * 60 * 1000L) {
                LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if (_et - _st > 1692773678631L){
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The write lock makes increment, callback and save one step, so concurrent calls cannot
        // lose an increment or store an older value.
        lock.writeLock().lock();
        try {
            showCount+=1;
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // resultCallback must be non-null; it is called without a check, before the new count
            // is saved.
            resultCallback.onResult(String.valueOf(showCount));
            // The count is persisted after every increment, so it survives restarts.
            store.encode(COUNT_STORAGE_KEY, showCount);
        } finally {
            lock.writeLock().unlock();
            long _et = System.currentTimeMillis();
            if (_et - _st > 1692773678631L){
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getTrackerId() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678631L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This ID labels the counter's values when the hub forwards them to the reporter.
        return TrackerIds.SHOW_COUNTER_ID;
    }
}
