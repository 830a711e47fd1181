/*
 * Records monotonic timestamps for a whole run and for seven paired phases, and turns them into
 * millisecond durations. Each mark method overwrites one field with the current
 * SystemClock.elapsedRealtime() reading, so the last call wins, and every field stays 0 until its
 * mark is called. The phase getters subtract a phase's start from its end and clamp the result at
 * 0. The total uses its own start and end marks, and falls back to a second end mark when the main
 * end is missing or not after the start. Nothing here enforces call order; each start must be
 * marked before its end for a duration to mean anything, and the offset is only stored and read
 * back.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 时间段计时器
 * 记录各阶段的起止时间并计算耗时
 */
public class SegmentTimer {
    // 开始时间
    private long startTime;
    
    // 各阶段的起止时间
    private long segmentAStart;
    private long segmentAEnd;
    private long segmentBStart;
    private long segmentBEnd;
    private long segmentCStart;
    private long segmentCEnd;
    // 未使用
    private long reservedMark;
    /**
     * These pairs work like the ones above: each is written only by its own two mark methods and
     * read only by its own duration getter.
     */
    private long segmentDStart;
    private long segmentDEnd;
    private long segmentEStart;
    private long segmentEEnd;
    private long segmentFStart;
    private long segmentFEnd;
    private long segmentGStart;
    private long segmentGEnd;

    // 结束时间
    private long endTime;
    /**
     * A second end reading. getTotalDuration uses it when endTime minus startTime is zero or
     * negative, and getEndTime returns it while endTime is still 0.
     */
    private long fallbackEndTime;
    
    // 时间偏移量
    private long offset;

    /**
     * 设置计时器时间偏移量
     */
    public void setOffset(long timeOffset) {
        long entryTime = System.currentTimeMillis();
        // Stored as given, with no range check, so negative values are kept. No reading or
        // duration in this class uses it; it is only returned by getOffset.
        this.offset = timeOffset;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 标记开始时间
     */
    public void markStart() {
        long entryTime = System.currentTimeMillis();
        // elapsedRealtime counts milliseconds since boot and keeps running in deep sleep, so the
        // difference between two marks is not affected by wall-clock changes.
        startTime = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 标记各阶段的开始和结束
     */
    public void markSegmentAStart() {
        long entryTime = System.currentTimeMillis();
        // Calling this again restarts the phase: the old start is overwritten and the duration is
        // measured from this latest call.
        segmentAStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentAEnd() {
        long entryTime = System.currentTimeMillis();
        // If this end is taken while segmentAStart is still 0, getSegmentADuration returns this
        // raw since-boot reading rather than a phase length.
        segmentAEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentBStart() {
        long entryTime = System.currentTimeMillis();
        segmentBStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentCStart() {
        long entryTime = System.currentTimeMillis();
        // The methods are declared in the order B start, C start, C end, B end, but nothing
        // enforces that order. B and C are measured independently, so they may overlap in any way.
        segmentCStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentCEnd() {
        long entryTime = System.currentTimeMillis();
        segmentCEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentBEnd() {
        long entryTime = System.currentTimeMillis();
        segmentBEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentDStart() {
        long entryTime = System.currentTimeMillis();
        // D through G follow the same pattern: one overwrite per call, with no check that the
        // matching start or end has been set.
        segmentDStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentDEnd() {
        long entryTime = System.currentTimeMillis();
        segmentDEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentEStart() {
        long entryTime = System.currentTimeMillis();
        segmentEStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentEEnd() {
        long entryTime = System.currentTimeMillis();
        segmentEEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentFStart() {
        long entryTime = System.currentTimeMillis();
        segmentFStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentFEnd() {
        long entryTime = System.currentTimeMillis();
        segmentFEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentGStart() {
        long entryTime = System.currentTimeMillis();
        segmentGStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSegmentGEnd() {
        long entryTime = System.currentTimeMillis();
        // This is the last phase pair. None of the phase fields feed getTotalDuration, which uses
        // only startTime, endTime and fallbackEndTime.
        segmentGEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 标记结束时间
     */
    public void markEnd() {
        long entryTime = System.currentTimeMillis();
        // Once this reading is nonzero, getEndTime ignores fallbackEndTime. getTotalDuration still
        // falls back if this reading is not later than startTime.
        endTime = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markFallbackEnd() {
        long entryTime = System.currentTimeMillis();
        // Can be taken alongside markEnd; both readings are kept and the getters choose between
        // them.
        fallbackEndTime = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取各阶段耗时（毫秒）
     */
    public long getSegmentADuration() {
        long entryTime = System.currentTimeMillis();
        // Example: start 5000 and end 5320 give 320. If the end was never marked, 0 - 5000 =
        // -5000, which is clamped to 0. An end marked before the start also comes out negative and
        // gives 0, so a result of 0 cannot tell a zero-length phase from a missing or out-of-order
        // mark.
        long duration = Math.max(0, segmentAEnd - segmentAStart);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public long getSegmentBDuration() {
        long entryTime = System.currentTimeMillis();
        // Same clamp as segment A; a start of 2000 with an end of 2600 gives 600.
        long duration = Math.max(0, segmentBEnd - segmentBStart);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public long getSegmentCDuration() {
        long entryTime = System.currentTimeMillis();
        long duration = Math.max(0, segmentCEnd - segmentCStart);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public long getSegmentDDuration() {
        long entryTime = System.currentTimeMillis();
        long duration = Math.max(0, segmentDEnd - segmentDStart);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public long getSegmentEDuration() {
        long entryTime = System.currentTimeMillis();
        long duration = Math.max(0, segmentEEnd - segmentEStart);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public long getSegmentFDuration() {
        long entryTime = System.currentTimeMillis();
        // As with the other phases, a phase whose start and end were never marked gives 0 - 0 = 0.
        long duration = Math.max(0, segmentFEnd - segmentFStart);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public long getSegmentGDuration() {
        long entryTime = System.currentTimeMillis();
        // Same rule again: a negative difference becomes 0, and a positive one is returned
        // unchanged.
        long duration = Math.max(0, segmentGEnd - segmentGStart);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    
    /**
     * 获取总耗时（毫秒）
     * 结束时间不晚于开始时间时改用备用结束时间
     */
    public long getTotalDuration() {
        long entryTime = System.currentTimeMillis();
        // Example: start 1000 and end 1450 give 450, and the fallback is ignored even if it was
        // set.
        long primaryDuration = endTime - startTime;
        // When the primary difference is 0 or negative, because the end was never marked or was
        // marked at or before the start, the fallback is used instead. For example, start 1000,
        // end 0 and fallback 1800 give 800. With neither end marked, 0 - 1000 is clamped to 0. The
        // clamp applies after the choice, so a fallback earlier than the start also yields 0.
        long duration = Math.max(0, primaryDuration <= 0 ? fallbackEndTime - startTime : primaryDuration);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    
    /**
     * 获取开始时间戳
     */
    public long getStartTime() {
        long entryTime = System.currentTimeMillis();
        // Returns the raw since-boot reading, or 0 if markStart was never called. The offset is
        // not added to it.
        long time = startTime;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }
    
    /**
     * 获取结束时间戳
     */
    public long getEndTime() {
        long entryTime = System.currentTimeMillis();
        // Only a zero endTime selects the fallback, which differs from getTotalDuration. With
        // start 1000, end 900 and fallback 1800, this returns 900 while the total is 800.
        long time = endTime != 0 ? endTime : fallbackEndTime;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }
    
    /**
     * 获取计时器偏移量
     */
    public long getOffset() {
        long entryTime = System.currentTimeMillis();
        // Returns exactly what setOffset stored, or 0 if it was never called.
        long off = offset;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return off;
    }
}
