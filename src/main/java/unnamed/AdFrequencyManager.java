/*
 * Decides whether an ad placement may be shown, from a JSON list of per-placement rules.
 * updateRules parses the JSON into the in-memory rules map at once and writes the raw string to an
 * MMKV store on a background task. getRules rebuilds the map from that store while it is still
 * null, as after a restart. canShow looks up the placement's rule, whose dayAndTimes holds a day
 * window after install and a daily cap, and compares them with the days since install and today's
 * ad show count. Every path in canShow that does not pass both checks returns false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.utils.StatUtils;
import com.syvetor.basis.utils.TimeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyManager {
    private static final String RULE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyManager.class.getSimpleName();

    /**
     * Null until a parse succeeds. getRules treats null as the signal to load from the store, so
     * if the first parse fails the map stays null and the load is retried on the next call.
     */
    private Map<String, PlacementRule> rules = null;
    private final MMKV store;

    private AdFrequencyManager() {
        store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, with class
     * loading making that first build thread-safe.
     */
    private static final class InstanceHolder {
        private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();
    }
    public static AdFrequencyManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Null or empty input is ignored and the current rules stay. Parsing runs on the caller's
     * thread so canShow sees new rules at once, while the MMKV write runs on CachedTaskExecutor.
     * The raw string is stored even when it fails to parse.
     */
    public void updateRules(String strRules) {
        if (!TextUtils.isEmpty(strRules)) {
            parseRules(strRules); // 解析并缓存
            final AdFrequencyManager that = this;
            CachedTaskExecutor.execute(() -> {
                that.saveToStore(strRules);
            });
        }
    }

    private void saveToStore(String strRules) {
        try {
            // Any exception from the write is swallowed, so a failed save only means the rules
            // cannot be read back from the store later.
            store.encode(CACHE_KEY, strRules);
        } catch (Exception e) {
        }
    }

    private void parseRules(String strRules) {
        if (strRules != null) {
            try {
                List<PlacementRule> model = JSON.parseArray(strRules, PlacementRule.class);
                if (model != null) {
                    // A fresh map replaces the old one, so placements missing from the new JSON
                    // are dropped. This happens only when parseArray returns a non-null list.
                    rules = new HashMap<>();
                    for (PlacementRule rule : model) {
                        String[] groups = rule.getGroups();
                        // A rule is kept if any of its groups passes GroupCodeUtils.isInGroupList,
                        // and a second matching group just puts the same rule again. When two kept
                        // rules share a placement, the later one in the list wins.
                        for (String g : groups) {
                            if (GroupCodeUtils.isInGroupList(g)) {
                                rules.put(rule.placement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Map<String, PlacementRule> getRules() {
        if (null == rules) {
            // An empty default is used when nothing has been cached yet.
            String strRule = store.decodeString(CACHE_KEY,"");
            parseRules(strRule);
        }
        return rules;
    }

    public boolean canShow(String placement) {
        String preLog = LOG_TAG;
        LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, PlacementRule> rules = getRules();
        // No rules loaded means no ad is allowed.
        if (rules == null) {
            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (rules.isEmpty()) {
            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // A placement with no rule falls through to the final return false.
        if (rules.containsKey(placement)) {
            PlacementRule rule = rules.get(placement);
            if (rule != null) {
                LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String dayAndTimes = rule.dayAndTimes;
                try {
                    // 安装后多少天,一天最多多少次, 安装后天数,一天最大次数
                    String[] ta = dayAndTimes.split(",");
                    int install = Integer.parseInt(ta[0]);
                    int time = Integer.parseInt(ta[1]);
                    LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + install);
                    LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);

                    final AccountInfo accInfo = ComponentRegistry.ComponentProvider.getInstance().getAccountService().getAccountInfo();

                    // Without account info, the install time falls back to now, so the user is
                    // treated as just installed.
                    final long time_install = accInfo != null ? accInfo.installTime : System.currentTimeMillis();
                    long days = TimeUtils.getDaysBetween(time_install, System.currentTimeMillis());
                    LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The comparison is strict. With install 7 the window ends once 7 days have
                    // passed, and with install 0 no ad is ever shown.
                    if (days < install) { // 安装天数小于设定天数时才可能展示
                        LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days);
                        // A cap of -1 means no daily limit inside the window.
                        if (time == -1) {
                            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
                            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true; // 一直有资格，返回true--------
                        }
                        // getTodayAdShowCount takes no placement, so every placement's cap is
                        // compared with the same single daily count.
                        long watched = StatUtils.getTodayAdShowCount();
                        LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + watched + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // With time 3, counts 0, 1 and 2 pass, and a count of 3 is refused.
                        if (watched < time) {
                            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
                            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        } else {
                            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days);
                            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return false;
                        }
                    } else {
                        LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days);
                        LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                } catch (Exception e) {
                    // Failures in parsing or in the account lookup all end here and deny the ad.
                    LogUtils2.log(LOG_TAG, placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
                    LogUtils2.log(LOG_TAG, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            } else {
                LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        } else {
            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.log(preLog, placement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.log(preLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only from the branch where the placement has no rule.
        return false;
    }

    public static class PlacementRule {
        @JSONField(name = "adPlacement")
        public String placement;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits userGroup on a decoded delimiter, and returns null when userGroup is absent.
         */
        public String[] getGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
