/*
 * Keeps a running daily tally of ad impressions and their eCPM, and reports an ARPU figure through
 * a callback. A shown ad enters through track with a loader. recordEcpm then turns the eCPM into a
 * BigDecimal via supplyDecimal, and updateStats does the rest under the write lock: it resets the
 * tally when the last update was on an earlier day, adds the eCPM, derives ARPU and may report it.
 * Every update also saves a JSON snapshot to MMKV, and the private constructor reads that snapshot
 * back when the single shared instance is first created.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益统计，上报当日 ARPU 值
 */
public class RevenueTracker implements AdTracker {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Name of the MMKV instance that holds both the snapshot and the first-report date.
     */
    private static final String dataKey = "ad_arpu";
    /**
     * Holds the date of the first ARPU check. It is written only once, when no value is stored
     * yet.
     */
    private static final String lastShowDateKey = "last_show_date";
    /**
     * Holds the JSON form of StatsSnapshot, rewritten on every recorded ad.
     */
    private static final String recordKey = "arpu_record";
    /**
     * Writes in updateStats take the write lock, while getTodayAdShowCount takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final MMKV storage;

    /**
     * Impressions counted on the day stored in lastUpdateDate, not necessarily today.
     */
    private int adShowCount;
    // 累计 eCPM
    private BigDecimal accumulativeEcpm;
    // 累计 ARPU
    private BigDecimal arpu;
    // 上一次更新的日期
    private String lastUpdateDate;

    /**
     * The JVM builds the instance once, on the first getInstance call, and class initialization
     * makes that creation thread-safe without explicit locking.
     */
    private static class InstanceHolder {
        private static final RevenueTracker instance = new RevenueTracker();
    }

    public static RevenueTracker getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RevenueTracker tracker = InstanceHolder.instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * Restores yesterday's or today's totals as stored. Whether they still count is decided later
     * by comparing lastUpdateDate with today.
     */
    private RevenueTracker() {
        storage = MmkvUtils.getMmkv(dataKey);
        adShowCount = 0;

        // 读取缓存
        String json = storage.getString(recordKey, null);
        if (!TextUtils.isEmpty(json)) {
            StatsSnapshot snapshot = JSON.parseObject(json, StatsSnapshot.class);
            if (snapshot != null) {
                adShowCount = snapshot.adShowCount;
                accumulativeEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                arpu = new BigDecimal(snapshot.accumulativeArpu);
                lastUpdateDate = snapshot.cacheDayArpu;
            }
        }

        // Covers a missing or empty snapshot, so the arithmetic in updateStats never starts from
        // null.
        if (null == accumulativeEcpm) accumulativeEcpm = new BigDecimal(0);

        if (null == arpu) arpu = new BigDecimal(0);
    }

    @Override
    public void track(AdLoader adLoadder, ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader records nothing and the callback is not invoked.
        if (null == adLoadder) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1692773678628L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the loader's position id and eCPM are used.
        recordEcpm(adLoadder.getPositionId(), adLoadder.getEcpm(), callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This overload never invokes the callback and changes no state.
     */
    @Override
    public void track(ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTrackerId() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     *  1、记录 ECPM 数值
     *  2、累计后再计算 ARPU
     *  3、仅在首次记录日期当天且 ARPU 有变化时上报 ARPU，否则不上报
     */
    private void recordEcpm(String adId, double ecpm,final ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        final String posId = adId;
        // supplyDecimal calls back synchronously, so updateStats has finished, and any report has
        // been made, before recordEcpm returns.
        supplyDecimal(ecpm, new DecimalCallback() {
            public void result(BigDecimal bigDecimal) {
                updateStats(posId, resultCallback, bigDecimal);
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateStats(final String adId,final ResultCallback resultCallback, final BigDecimal bigDecimal) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);

            // An empty lastUpdateDate also counts as not today. For example, with a snapshot dated
            // yesterday, the first ad today restarts the count at 1 and the eCPM sum at that ad's
            // value.
            if (!isLastUpdateToday(lastUpdateDate)) {
                adShowCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            adShowCount++;
            BigDecimal accumulativeEcpm2 = this.accumulativeEcpm.add(bigDecimal);
            this.accumulativeEcpm = accumulativeEcpm2;

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // ARPU is the eCPM sum times 100 divided by 1000, kept to 3 decimals and rounded away
            // from zero. A sum of 12.5 gives 1250 / 1000 = 1.250, and a sum of 0.0015 gives
            // 0.00015, which rounds up to 0.001.
            BigDecimal newArpuValue = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpuValue.toString());

            // Because the stored first-report date is written only when absent, reports happen
            // only on that one date. On any later date isNewDay returns false and nothing is
            // reported.
            if (isNewDay()) {
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.25 and 1.250 count as equal. After a daily reset
                // arpu is 0, so a first ad with eCPM 0 yields 0.000, which is equal to it and is
                // not reported.
                if (newArpuValue.compareTo(arpu) != 0) {
                    LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (resultCallback != null) {
                        resultCallback.onResult(newArpuValue.toString());
                    }
                }
            } else {
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ARPU and the date are updated whether or not a report was made, so the next
            // comparison is against this value.
            this.arpu = newArpuValue;
            this.lastUpdateDate = dateFormat.format(System.currentTimeMillis());
            // The snapshot is saved while the write lock is still held, so the stored JSON always
            // matches the fields as they stand after this update.
            String statsSnapshot = StatsSnapshot.toJson(adShowCount, accumulativeEcpm.toString(), arpu.toString(), lastUpdateDate);
            storage.putString(recordKey, statsSnapshot);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1692773678628L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly 0.1
     * rather than its binary expansion. NaN or an infinite eCPM makes it throw
     * NumberFormatException before any state changes.
     */
    public void supplyDecimal(double ecpm, DecimalCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.result(BigDecimal.valueOf(ecpm));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BigDecimal getArpu() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal bigDecimal = this.arpu;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /** the ads shown today */
    public int getTodayAdShowCount() {
        // If the stored count belongs to an earlier day, this returns 0 but leaves the fields
        // untouched. The actual reset happens on the next updateStats.
        lock.readLock().lock();
        try {
            return isLastUpdateToday(lastUpdateDate) ? adShowCount : 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns true on the very first call, and also stores today's date at that point. After that
     * it returns true only while today matches the stored date.
     */
    private boolean isNewDay() {
        long currentTimeMillis = System.currentTimeMillis();
        String dateString = storage.getString(lastShowDateKey, null);
        if (TextUtils.isEmpty(dateString)) {
            storage.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1692773678628L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean equals = dateString.equals(dateFormat.format(System.currentTimeMillis()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * 判断最近一次更新时间是否为同一天
     *
     * @param lastUpdateDate 最近一次更新的时间
     */
    private boolean isLastUpdateToday(String lastUpdateDate) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(lastUpdateDate)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1692773678628L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Both sides come from the same pattern and default locale. A string saved under a
        // different format therefore never matches and is treated as another day.
        boolean equals = lastUpdateDate.equals(dateFormat.format(System.currentTimeMillis()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1692773678628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Receives the converted eCPM. supplyDecimal invokes it once, on the calling thread.
     */
    public interface DecimalCallback {
        void result(BigDecimal value);
    }

    private static class StatsSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Builds a throwaway snapshot only to serialize it. All values except the count are passed
         * as decimal strings, so BigDecimal precision survives the round trip through the
         * constructor.
         */
        public static String toJson(int adShowCount, String accumulativeEcpm, String arpu, String cacheDayArpu) {
            long currentTimeMillis = System.currentTimeMillis();
            StatsSnapshot snapshot = new StatsSnapshot();
            snapshot.adShowCount = adShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = arpu;
            snapshot.cacheDayArpu = cacheDayArpu;
            String jSONString = JSON.toJSONString(snapshot);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1692773678627L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONString;
        }
    }
}
