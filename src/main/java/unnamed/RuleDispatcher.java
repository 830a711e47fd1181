/*
 * Holds an ordered list of policies and fans each call out to them. Configuration is routed by
 * concrete type, block checks stop at the first positive code, and event and record notifications
 * reach every policy. One lazily created instance is reached through getInstance, and the policies
 * call back into its store method to write log lines.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class RuleDispatcher {

    /**
     * volatile so that a thread which reads a non-null reference also sees the fully constructed
     * dispatcher under double-checked locking.
     */
    private static volatile RuleDispatcher instance;
    private ArrayList<RewardPolicy> handlers = new ArrayList<>();

    /**
     * Double-checked locking: the unlocked read skips synchronization once the instance exists,
     * and the second read under the lock stops two racing threads from each building one.
     */
    public static RuleDispatcher getInstance() {
        long tmpStartTs = System.currentTimeMillis();
        RuleDispatcher result = instance;
        if (result == null) {
            try {
                synchronized (RuleDispatcher.class) {
                    result = instance;
                    if (result == null) {
                        result = new RuleDispatcher();
                        instance = result;
                    }
                }
            } catch (Throwable e) {
                long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
                if (tmpElapsed > 1692773678512L) {
                    System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows so a failure during creation reaches the caller; instance was never
                // assigned, so a later call tries again.
                throw e;
            }
        }
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The order sets priority in shouldBlock: the window rule is asked before the reward gate, so
     * its code wins when both would block.
     */
    public RuleDispatcher() {
        handlers.add(new WindowRateRule());
        handlers.add(new RewardGate());
    }

    /**
     * Each policy receives only its own settings; a policy of any other type in the list is
     * skipped here.
     */
    public void configureAll(int windowSeconds, int maxCount, int targetCode, List<String> rule) {
        long tmpStartTs = System.currentTimeMillis();
        for (RewardPolicy policy : handlers) {
            if (policy instanceof WindowRateRule) {
                ((WindowRateRule) policy).configure(windowSeconds, maxCount);
            } else if (policy instanceof RewardGate) {
                ((RewardGate) policy).configure(targetCode, rule);
            }
        }
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int shouldBlock(String adTag, String adTagId, String adUnitId, boolean isHighFloor, boolean isAddInFrameTask) {
        long tmpStartTs = System.currentTimeMillis();
        for (RewardPolicy policy : handlers) {
            int code = policy.shouldBlock(adTag, adTagId, adUnitId, isHighFloor, isAddInFrameTask);
            // Zero and negative codes both count as no block, so the loop moves on to the next
            // policy.
            if (code > 0) {
                long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
                if (tmpElapsed > 1692773678512L) {
                    System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return code;
            }
        }
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the list is empty or every policy answered 0 or less.
        return 0;
    }

    public void onAdEvent(String adTag, String adTagId, String adUnitId) {
        long tmpStartTs = System.currentTimeMillis();
        for (RewardPolicy policy : handlers) {
            policy.onAdEvent(adTag, adTagId, adUnitId);
        }
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onRecord(String adTag, String adTagId, String adUnitId, int resultCode, String resultMsg) {
        long tmpStartTs = System.currentTimeMillis();
        for (RewardPolicy policy : handlers) {
            policy.onRecord(adTag, adTagId, adUnitId, resultCode, resultMsg);
        }
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes content to the log through LogUtils2, using key appended to a fixed prefix as the
     * tag.
     */
    public void store(String key, String content) {
        long tmpStartTs = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, content);
        long tmpElapsed = System.currentTimeMillis() - tmpStartTs;
        if (tmpElapsed > 1692773678512L) {
            System.out.println(tmpElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
