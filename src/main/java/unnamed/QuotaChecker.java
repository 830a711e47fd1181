/*
 * Decides whether a gated action may run by picking the stored rule whose c field equals the last
 * character of the app version code, then testing the stored day number and use count against that
 * rule's a and b codes. checkAndRecordQuota loads four values from Prefs and selects the rule. It
 * works out the current day number from the stored start date and, when recording, updates and
 * saves the day and count before passing both to isAllowed. Each stored value must be present, and
 * a failed lookup, unmatched rule or exception gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

public class QuotaChecker {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Pref keys: the day number, the uses on that day, the first day (yyyy-MM-dd) and the rules (JSON list of UsageRule)
    public static final String KEY_DAY = "quota_day";
    public static final String KEY_USED = "quota_used";
    public static final String KEY_START_DATE = "quota_start_date";
    public static final String KEY_RULES = "quota_rules";

    /**
     * 按规则判断当前是否可用；recording 为 true 时先把本次使用记入缓存
     */
    public static boolean checkAndRecordQuota(boolean recording) {

        Prefs configs = Prefs.getInstance(AppContext.get());

        int day = configs.getInt(KEY_DAY, -1);
        int usedQuota = configs.getInt(KEY_USED, -1);

        String dateString = configs.getString(KEY_START_DATE, "");
        String quotaRuleJson = configs.getString(KEY_RULES, "");

        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + day + StringDecoder.decode(new byte[]{}, new byte[]{}) + usedQuota + StringDecoder.decode(new byte[]{}, new byte[]{}) + dateString);
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + quotaRuleJson);

        // Both counters read -1 by default, so a stored -1 counts as absent, as does an empty date
        // or rule string; nothing is recorded and access is refused.
        if (day == -1 || usedQuota == -1 || TextUtils.isEmpty(dateString) || TextUtils.isEmpty(quotaRuleJson)) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        Integer actCount = null;
        Integer actPeriod = null;
        try {

            // A null parse result is handled here, while malformed JSON throws into the catch
            // below, which also returns false.
            List<UsageRule> rules = JSON.parseArray(quotaRuleJson, UsageRule.class);
            if (rules == null) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            String currentVersionCodeString = NetConfigHelper.getVersionCode(AppContext.get());
            if (TextUtils.isEmpty(currentVersionCodeString)) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // 用最后一位匹配规则
            String currentVersionPrecisionValue = currentVersionCodeString.substring(currentVersionCodeString.length() - 1);
            // Only the last character of the version code is compared, so version code 1235
            // matches a rule whose c is "5"; the first match wins and later rules with the same c
            // are ignored.
            for (UsageRule rule : rules) {
                if (currentVersionPrecisionValue.equals(rule.c)) {
                    actCount = rule.a;
                    actPeriod = rule.b;
                    LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.c + StringDecoder.decode(new byte[]{}, new byte[]{}) + actCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + actPeriod);
                    break;
                }
            }
            // Both stay null unless a rule matched, and a null here refuses access without
            // touching the stored counters.
            if (actCount == null || actPeriod == null) {
                return false;
            }

            String todayString = DateUtils.format(new Date());
            int diff = DateUtils.daysBetween(todayString, dateString);
            LogUtils2.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + todayString +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + dateString +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + diff);
            // A diff of -1 is taken as a failed date comparison and refuses access before anything
            // is written.
            if (diff == -1) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            if (recording) {
                // 同一天则次数加一，否则记下新的一天并重新计次
                int crtDay = diff + 1;
                // Day numbers are 1-based from the start date: a diff of 2 gives day 3. If the
                // stored day is already 3 the count goes up by one; otherwise day 3 is stored and
                // the count restarts at 1.
                if (day == crtDay) {
                    usedQuota = usedQuota + 1;
                } else {
                    configs.putInt(KEY_DAY, crtDay);
                    day = crtDay;
                    usedQuota = 1;
                }
                // The count is written on every recorded use, but KEY_DAY only when the day
                // changes; save() follows both puts.
                configs.putInt(KEY_USED, usedQuota);
                configs.save();

                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + usedQuota + StringDecoder.decode(new byte[]{}, new byte[]{}) + day);
            }
            // Without recording, the stored day and count are passed unchanged, so they may still
            // describe an earlier day than today.
            boolean allowed = isAllowed(actCount, actPeriod, day, usedQuota);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
            return allowed;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 按规则的两个取值（0、1、2）判断天数与次数是否满足条件
     */
    public static boolean isAllowed(int actCount, int actPeriod, int usedAuth, int usedQuota) {
        // usedAuth holds the day number. actCount picks the day test (0: after day 1, 1: day 1
        // only, 2: any day), and actPeriod picks the count test (0: more than one use, 1: exactly
        // one use, 2: any count). Each branch requires both tests, so actCount 1 with actPeriod 0
        // allows day 1 once the count reaches 2.
        if (actCount == 0 && actPeriod == 0) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedAuth > 1 && usedQuota > 1;
        } else if (actCount == 0 && actPeriod == 1) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedAuth > 1 && usedQuota == 1;
        } else if (actCount == 0 && actPeriod == 2) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedAuth > 1;
        } else if (actCount == 1 && actPeriod == 0) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedAuth == 1 && usedQuota > 1;
        } else if (actCount == 1 && actPeriod == 1) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedAuth == 1 && usedQuota == 1;
        } else if (actCount == 1 && actPeriod == 2) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedAuth == 1;
        } else if (actCount == 2 && actPeriod == 0) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedQuota > 1;
        } else if (actCount == 2 && actPeriod == 1) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return usedQuota == 1;
        } else if (actCount == 2 && actPeriod == 2) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // A code outside 0 to 2 in either argument reaches this line and refuses access.
        return false;
    }
}
