/*
 * Decides for each ad request whether to return the block code 5 or 0. The decision uses a
 * configured allow list of positions, a percentage, and a set of keys learned during the current
 * day. Until configure receives a non-empty list, shouldBlock returns 0 and onRecord does nothing.
 * onRecord adds or removes keys, and shouldBlock rolls the percentage only for titles whose key is
 * in that set. Both methods reset the set first when the day changes, and they write status notes
 * through RuleDispatcher.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RewardGate implements RewardPolicy {
    private boolean enabled;
    /**
     * This is compared with the reason passed to onRecord; together with targetCode it marks a
     * record whose type is remembered.
     */
    private final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final int targetCode = 20001;

    private int percent;
    private List<String> allowList;

    /**
     * A value of -1 means no day has been seen yet, so the first reset call only records the day
     * and does not clear anything.
     */
    private int lastDay = -1;
    /**
     * Holds the keyOf(type) values that onRecord added today.
     */
    private Set<String> seenKeys = new HashSet<>();

    public RewardGate() {
        enabled = false;
    }

    public void configure(int percent, List<String> allowList) {
        long s = System.currentTimeMillis();
        this.percent = percent;
        this.allowList = allowList;
        // A null or empty list leaves the gate disabled; for example, configure(50, emptyList)
        // makes every later shouldBlock return 0.
        enabled = allowList != null && allowList.size() > 0;
        String allowTxt = allowList != null ? allowList.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        // A summary of the percent, the list text and the enabled flag is stored; a null list is
        // written as fixed text in place of toString.
        RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + percent + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowTxt + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678513L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int shouldBlock(String title, String type, String position, boolean fromSplash, boolean fromLockScreen) {
        long s = System.currentTimeMillis();

        // Each failing check returns 0, meaning no block, so only the final roll can return 5.
        if (!enabled) {

            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {

            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Requests from splash or lock screen are never blocked, even at an allowed position.
        if (fromSplash || fromLockScreen) {

            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // TextUtils.isEmpty also covers null, so a null position returns 0 before contains is
        // reached.
        if (TextUtils.isEmpty(position) || allowList == null || !allowList.contains(position)) {

            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // The reset runs before the lookup, so a key recorded on an earlier day cannot make a
        // title eligible.
        resetIfNewDay();
        if (!seenKeys.contains(keyOf(title))) {

            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // nextInt(100) yields 0 to 99, so percent 30 blocks roughly 30 in 100 eligible calls,
        // percent 0 never blocks, and 100 or more always blocks.
        boolean hit = (new Random()).nextInt(100) < percent;
        if (hit) {
            RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else {
            // A miss is also noted with the title before the method falls through to return 0.
            RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1692773678513L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void onAdEvent(String title, String type, String event) {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678513L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRecord(String title, String type, String position, int code, String reason) {
        long s = System.currentTimeMillis();
        if (!enabled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only records for one fixed position change the key set.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(position)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1692773678513L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        resetIfNewDay();

        // Both code 20001 and the exact reason text must match for the type to be remembered; any
        // other record clears it.
        if (code == targetCode && key.equals(reason)) {
            // add returns false for a duplicate, so the note is written only the first time a type
            // is recorded each day.
            if (seenKeys.add(keyOf(type))) {
                RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "   " + title);
            }
        } else {
            // remove returns true only when the type was present, so clearing an unknown type
            // writes nothing.
            if (seenKeys.remove(keyOf(type))) {
                RuleDispatcher.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "   " + title + code + "  " + reason);
            }
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1692773678513L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Clears the recorded keys once the day of the month changes.
    private void resetIfNewDay() {
        long s = System.currentTimeMillis();
        // Only the day of the month is compared. Going from day 5 to day 6 clears the set, but a
        // next call exactly one month later, again on day 5, does not.
        int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = d;
        } else if (lastDay != d) {
            seenKeys.clear();
            lastDay = d;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678513L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so the keys are the raw strings; a null argument becomes a
     * null key, which HashSet accepts.
     */
    private String keyOf(String s) {
        long s1 = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s1;
        if (e > 1692773678513L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
