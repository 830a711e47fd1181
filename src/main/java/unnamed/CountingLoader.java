/*
 * Counts ad loads for position types 4 and 6 and persists the running total in an MMKV store named
 * "ad_feed_count" under the key "count", so the tally carries across instances. track raises the
 * count under a write lock, logs the position id and the new total, passes the total as a string
 * to the callback, and then writes it to the store. The loader-free track overload does nothing,
 * and getTrackerId returns 5.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CountingLoader implements AdTracker {
    private static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String prefsName = "ad_feed_count";
    private static final String countKey = "count";
    /**
     * Only the write lock is ever taken, so it serializes increments, the callback and persistence
     * across threads.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Field initializers run in textual order, so store exists before count reads from it. Placing
     * count above this line would read from a null store.
     */
    private final MMKV store = MmkvUtils.getMmkv(prefsName);
    /**
     * Starts from the persisted total, or 0 when nothing has been saved yet.
     */
    private int count = store.getInt(countKey, 0);

    @Override
    public void track(AdLoader loader, ResultCallback callback) {
        long startSub = System.currentTimeMillis();
        // A null loader is ignored and the count stays unchanged.
        if (loader == null) {
            long duration = System.currentTimeMillis() - startSub;
            if (duration > 1692773678632L) {
                System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int positionType = loader.getPositionType();
        // Any other position type falls through without counting.
        if (positionType == 6 || positionType == 4) {
            lock.writeLock().lock();
            try {
                // Example: with a saved count of 7, the callback receives "8" and 8 is then
                // stored.
                count++;
                String pid = loader.getPositionId();
                String str = logTag;
                LogUtils2.debug(str, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
                LogUtils2.debug(str, com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.count);
                // Runs while the lock is held and before the value is persisted. If the callback
                // throws, or is null, the in-memory count stays raised but is not saved.
                callback.onResult(String.valueOf(count));
                store.encode(countKey, count);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                long duration2 = System.currentTimeMillis() - startSub;
                if (duration2 > 1692773678632L) {
                    System.out.println(duration2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long duration3 = System.currentTimeMillis() - startSub;
        if (duration3 > 1692773678632L) {
            System.out.println(duration3 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tracking without a loader has no effect for this tracker.
     */
    @Override
    public void track(ResultCallback callback) {
        long startSub = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678632L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTrackerId() {
        long startSub = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678632L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ids differ per tracker: 5 here, 7 for EcpmLoader and 6 for EcpmReportLoader.
        return 5;
    }
}
