/*
 * Sliding-window limiter that counts ads within a time window and blocks new requests once the
 * count reaches a maximum. An ad is pending from onAdEvent until onRecord with the same tag pair
 * moves it into the timestamp queue. shouldBlock first drops timestamps older than the window,
 * then compares completed plus pending entries against maxCount. Each check only applies to calls
 * carrying one fixed tag id or unit id, and all state lives in the single instance the dispatcher
 * holds.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class WindowRateRule implements RewardPolicy {

    /**
     * Window length in seconds; together with maxCount it decides enabled.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Keys from buildKey for ads started but not yet recorded; being a set, repeated events for
     * the same key count once.
     */
    private Set pendingKeys = new HashSet<>();
    /**
     * Elapsed-realtime milliseconds of recorded ads, oldest at the head, because entries are only
     * appended and that clock does not go backwards.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    /**
     * A zero or negative value for either argument turns the rule off; existing pending keys and
     * timestamps are kept, so the counts carry over when it is turned back on.
     */
    public void configure(int windowSeconds, int maxCount) {
        long tmpStartTs = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        enabled = windowSeconds > 0 && maxCount > 0;
        // Logs the window, the maximum and one of two fixed words chosen by enabled.
        RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-47, -120, -80, -41, -92, -97}, new byte[]{}) : StringDecoder.decode(new byte[]{-47, -79, -125, -37, -93, -99}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int shouldBlock(String adTag, String adTagId, String adUnitId, boolean isHighFloor, boolean isAddInFrameTask) {
        long tmpStartTs = System.currentTimeMillis();
        if (!enabled) {
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Only requests whose adTagId equals one fixed value are limited; any other value,
        // including null, passes with 0.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adTagId)) {
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // High-floor requests bypass the limit entirely.
        if (isHighFloor) {
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        evictExpired();
        // Completed events inside the window plus pending ones count toward the limit
        int current = timestamps.size() + pendingKeys.size();
        // Builds a log line with the tag, the completed count and the pending count; a blocking
        // result gets one more suffix before it is stored.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adTag);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With maxCount 3, two recorded ads still inside the window plus one pending give current
        // 3, so the request is blocked with code 6; at current 2 it passes.
        if (current >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        // Allowed requests are logged too, without the extra suffix.
        RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void onAdEvent(String adTag, String adTagId, String adUnitId) {
        long tmpStartTs = System.currentTimeMillis();
        if (!enabled) {
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Event tracking filters on adUnitId, while shouldBlock filters on adTagId.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adUnitId)) {
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Adding a key that is already pending leaves the set unchanged.
        pendingKeys.add(buildKey(adTag, adTagId));
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A timestamp is added only when the key was pending, so a record with no earlier event, or a
     * second record for the same key, adds nothing; resultCode and resultMsg do not change the
     * outcome.
     */
    @Override
    public void onRecord(String adTag, String adTagId, String adUnitId, int resultCode, String resultMsg) {
        long tmpStartTs = System.currentTimeMillis();
        if (!enabled) {
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adUnitId)) {
            long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
            if (tmpElapsed > 1692773678512L) {
                System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingKeys.remove(buildKey(adTag, adTagId))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pops from the head while the oldest entry's age reaches the window, and stops at the first
     * younger entry because the queue is ordered. Example: with a 60 s window, an entry at 10000
     * ms is evicted at 70000 ms (age 60000) but stays at 69999 ms.
     */
    private void evictExpired() {
        long tmpStartTs = System.currentTimeMillis();
        for (Long first = timestamps.peekFirst(); first != null && SystemClock.elapsedRealtime() - first >= windowSeconds * 1000; first = timestamps.peekFirst()) {
            timestamps.poll();
        }
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the tag and tag id with a fixed separator; string concatenation turns a null part into
     * "null" instead of throwing.
     */
    private String buildKey(String adTag, String adTagId) {
        long tmpStartTs = System.currentTimeMillis();
        String key = adTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTagId;
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
