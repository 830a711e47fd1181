/*
 * Accumulates the eCPM of each ad passed to track(AdLoader, ...) and derives a rounded ARPU figure
 * from the running total. The count, total and ARPU live in MMKV as one JSON record, which the
 * constructor restores and recordEcpm rewrites after every update. fetchEcpmAndRecord applies the
 * attribution-age cutoff, then has RevenueTracker.supplyDecimal turn the eCPM into a BigDecimal
 * and pass it to recordEcpm. recordEcpm updates state under a write lock and calls the callback
 * only when a user service exists, attribution is at most a day old and the new ARPU differs from
 * the stored one.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdTracker {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key inside the "ad_arpu_attribution" MMKV instance under which the whole JSON state record
     * is stored.
     */
    private static final String STORAGE_KEY = "arpu_record";

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv("ad_arpu_attribution");
    /**
     * Number of eCPM values recorded so far; it is only changed inside recordEcpm while the write
     * lock is held.
     */
    private int showCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;

    public AdRevenueTracker() {
        // Missing or empty JSON skips restoring, so the totals fall through to zero below.
        String json = store.decodeString(STORAGE_KEY, null);
        if (!TextUtils.isEmpty(json)) {
            TrackerState state = JSON.parseObject(json, TrackerState.class);
            if (state != null) {
                showCount = state.adShowCount;
                accumulativeEcpm = new BigDecimal(state.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(state.accumulativeArpu);
            }
        }
        // Fallback for a first run or a record that parsed to null, so recordEcpm can always call
        // add on these totals.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }


    @Override
    public void track(AdLoader adLoader, ResultCallback resultCallback) {
        long _st = System.currentTimeMillis();
        // The loader supplies both the slot ID passed down for logging and the eCPM value that is
        // accumulated.
        fetchEcpmAndRecord(adLoader.getPositionId(), adLoader.getEcpm(), resultCallback);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing, so a reporting pass that uses this overload gets no value from this tracker.
     */
    @Override
    public void track(ResultCallback resultCallback) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTrackerId() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TrackerIds.REVENUE_TRACKER_ID;
    }

    /**
     * The attribution cutoff applies only when a user service is found; without one, the eCPM is
     * still recorded.
     */
    private void fetchEcpmAndRecord(final String slotId, final double ecpm, final ResultCallback resultCallback) {
        long _st = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            // Tracking stops once more than a day has passed since user attribution
            if (System.currentTimeMillis() - attributionTime > 24 * 60 * 60 * 1000L) {
                LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if (_et - _st > 1692773678630L){
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Recording happens in the callback handed to supplyDecimal, which delivers the eCPM as a
        // BigDecimal for exact accumulation.
        RevenueTracker.getInstance().supplyDecimal(ecpm, decimal ->
                recordEcpm(slotId, userService, resultCallback, decimal));
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the count and eCPM total, recomputes ARPU, optionally reports it, then persists all
     * three; it is entered only through the supplyDecimal callback.
     */
    private void recordEcpm(String slotId, IUserService userService, ResultCallback resultCallback, BigDecimal decimal) {
        long _st = System.currentTimeMillis();
        // The write lock serialises read-modify-write of the count, totals and stored JSON; the
        // finally block releases it even if logging or storage throws.
        lock.writeLock().lock();

        try {
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal);
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            showCount += 1;
            // Example: a stored total of 12.3 plus an eCPM of 0.04 gives 12.34.
            accumulativeEcpm = accumulativeEcpm.add(decimal);
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // Accumulated eCPM * 100 / 1000, rounded up to three decimals
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100L)).
                    divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // Example: a total of 12.34 becomes 1234 after ×100 and 1.234 after ÷1000; a total of
            // 0.0001 gives 0.00001, which rounding UP turns into 0.001.
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            if (userService != null) {
                long attributionTime = userService.getUserAttributionTime();
                if (System.currentTimeMillis() - attributionTime <= 24 * 60 * 60 * 1000L) {
                    // Unchanged ARPU sends nothing. Example: totals of 12.3405 and then 12.3406
                    // both round up to 1.235, so the second record fires no callback.
                    if (arpu.compareTo(accumulativeArpu) != 0) {
                        LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (resultCallback != null) {
                            resultCallback.onResult(arpu.toString());
                        }
                    }
                } else {
                    LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored ARPU is replaced whether or not the callback fired, so the next
            // comparison is always against the latest computed value.
            accumulativeArpu = arpu;

            // BigDecimal toString keeps the exact digits, so the constructor can rebuild identical
            // totals from this record.
            String json = TrackerState.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            store.encode(STORAGE_KEY, json);
        } finally {
            lock.writeLock().unlock();
            long _et = System.currentTimeMillis();
            if (_et - _st > 1692773678630L){
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * JSON shape of the persisted record; the JSONField names fix the keys, and changing them
     * would leave existing stored records unreadable on restore.
     */
    private static class TrackerState {
        @com.alibaba.fastjson.annotation.JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @com.alibaba.fastjson.annotation.JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @com.alibaba.fastjson.annotation.JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Packs the three values into a TrackerState and serialises it with fastjson for storage
         * under STORAGE_KEY.
         */
        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu) {
            long _st = System.currentTimeMillis();
            TrackerState s = new TrackerState();
            s.adShowCount = showCount;
            s.accumulativeEcpm = accumulativeEcpm;
            s.accumulativeArpu = accumulativeArpu;
            String json = JSON.toJSONString(s);
            long _et = System.currentTimeMillis();
            if (_et - _st > 1692773678629L){
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
