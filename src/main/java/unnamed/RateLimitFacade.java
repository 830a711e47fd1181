/*
 * Static entry points that forward ad-limiting calls to the shared RuleDispatcher instance, which
 * owns the policies and their state. Callers configure once with recordBatch, ask tryAcquire
 * before an ad request, and report progress through recordEvent and recordValue. The rate window
 * only counts an ad once its event is followed by a matching record.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class RateLimitFacade {

    /**
     * Sends the window length and maximum count to the rate rule, and the target code and rule
     * list to the reward gate, in one pass over the dispatcher's policies.
     */
    public static void recordBatch(int windowSeconds, int maxCount, int targetCode, List<String> rule) {
        long tmpStartTs = System.currentTimeMillis();
        RuleDispatcher.getInstance().configureAll(windowSeconds, maxCount, targetCode, rule);
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 to allow the request, or the first positive block code any policy reports, for
     * example 6 from the rate rule when its window is full.
     */
    public static int tryAcquire(String adTag, String adTagId, String adUnitId, boolean isHighFloor, boolean isAddInFrameTask) {
        long tmpStartTs = System.currentTimeMillis();
        int tmpResult = RuleDispatcher.getInstance().shouldBlock(adTag, adTagId, adUnitId, isHighFloor, isAddInFrameTask);
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpResult;
    }

    public static void recordEvent(String adTag, String adTagId, String adUnitId) {
        long tmpStartTs = System.currentTimeMillis();
        RuleDispatcher.getInstance().onAdEvent(adTag, adTagId, adUnitId);
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordValue(String adTag, String adTagId, String adUnitId, int resultCode, String resultMsg) {
        long tmpStartTs = System.currentTimeMillis();
        RuleDispatcher.getInstance().onRecord(adTag, adTagId, adUnitId, resultCode, resultMsg);
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
