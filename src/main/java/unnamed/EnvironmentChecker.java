/*
 * Decides, from the app's channel string, the configured vendor value and the device manufacturer,
 * whether the app runs in a primary, secondary, blocked or distribution-supported environment.
 * Every channel test reads ChannelManager.getChannel(context) and compares it with strings
 * produced by StringDecoder.decode, while the vendor tests compare decoded keys with
 * AppConstants.CONFIG_VALUE_43. isBlocked combines a fixed list with five grouped channel checks,
 * each of which logs when it matches. isSupported combines the vendor test, a ConfigManager
 * download switch, the second group and the manufacturer test. The static constants and the list
 * are built once, when the class is initialized.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ConfigManager;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {

    /**
     * Decoded once during class initialization; isPrimary compares the channel with it and
     * getIdentifiers puts it second in its list.
     */
    public static final String PRIMARY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded once at class initialization and compared only by isSecondary.
     */
    public static final String SECONDARY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed channel blacklist, filled by the static block below and afterwards only read by
     * isBlocked through contains, which scans the list and matches with String.equals.
     */
    private static final List<String> BLOCKED_CHANNELS = new ArrayList<>();

    static {
        // Twelve entries are added here; their order only affects how long contains scans, and a
        // duplicate entry would not change any result.
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否为主渠
     */
    public static boolean isPrimary(Context context) {
        // The channel is the receiver of equals, so getChannel must return a non-null string or
        // this throws a NullPointerException; isSecondary puts the constant first instead.
        return ChannelManager.getChannel(context).equals(PRIMARY_CHANNEL);
    }

    /**
     * 是否为辅渠
     */
    public static boolean isSecondary(Context context) {
        // With the constant as receiver, a null channel simply yields false.
        return SECONDARY_CHANNEL.equals(ChannelManager.getChannel(context));
    }

    /**
     * 当前渠道在黑名单中，或命中任一组黑单规则时返回 true
     */
    public static boolean isBlocked(Context context) {
        // The list is tested first, so a channel found here returns true before any group check
        // runs, and no group log line is written for it.
        if (BLOCKED_CHANNELS.contains(ChannelManager.getChannel(context))) {
            return true;
        }
        // Each group check re-reads the channel and ends the chain on a match; for example, a
        // channel in both group two and group four makes isFlaggedTwo log and return true, and
        // isFlaggedFour is never called.
        if (isFlaggedOne(context)) {
            return true;
        }
        if (isFlaggedTwo(context)) {
            return true;
        }
        if (isFlaggedThree(context)) {
            return true;
        }
        // Group five runs before group four; swapping them changes only which log line appears
        // when a channel belongs to both.
        if (isFlaggedFive(context)) {
            return true;
        }
        if (isFlaggedFour(context)) {
            return true;
        }
        return false;
    }

    /**
     * 当前渠道是否属于第一组黑单渠道，命中时打印日志
     */
    public static boolean isFlaggedOne(Context context) {
        // Fetched once into a local so all eight comparisons and the log message use the same
        // value; it must be non-null because it is the receiver of equals.
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Logs under a decoded tag, with the matched channel appended to a decoded prefix,
            // then reports the hit.
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * 当前渠道是否属于第二组黑单渠道，命中时打印日志
     */
    public static boolean isFlaggedTwo(Context context) {
        // Same eight-way comparison as the first group, against its own decoded names; isSupported
        // calls this method twice per call, so a hit here is logged twice.
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * 当前渠道是否属于第三组黑单渠道，命中时打印日志
     */
    public static boolean isFlaggedThree(Context context) {
        // Third group, using the same pattern: eight decoded names, fetched channel as the
        // receiver, log then true on a hit.
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * 当前渠道是否属于第四组黑单渠道，命中时打印日志
     */
    public static boolean isFlaggedFour(Context context) {
        // Fourth group; isBlocked calls it last, after group five.
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * 当前渠道是否属于第五组黑单渠道，命中时打印日志
     */
    public static boolean isFlaggedFive(Context context) {
        // Fifth group; isBlocked calls it before group four.
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * 获取渠道对应的厂商的id
     */
    public static String getVendorName(Context context) {
        // Each branch compares a decoded key with AppConstants.CONFIG_VALUE_43, which is the
        // equals argument, so a null config value falls through to the final branch; the first
        // matching key decides the returned id, and the strings are decoded again on every call.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Fallback id, returned when none of the seven keys matches.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 获取渠道对应的厂商的id
     */
    public static String getDefaultVendorName() {
        // Same seven-key chain with a fallback as getVendorName, but it takes no context and uses
        // its own decoded keys and results.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 当前所在渠道是否属于支持分发的渠道 true:支持分发，false:不支持分发
     * 同时受配置开关控制
     */
    public static boolean isSupported(Context context) {
        // Read once so the logged value and the tested value are the same.
        boolean canDownload = ConfigManager.getInstance().isDownloadEnabled();
        // This diagnostic line is built before the decision and calls isKnownVendor, isFlaggedTwo
        // and isManufacturerMatched. They run again in the condition below, so a channel in the
        // second group produces that method's log line twice.
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isKnownVendor()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + canDownload
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFlaggedTwo(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatched());
        // All four must hold, and && stops at the first false; for example, an unknown vendor
        // skips the second isFlaggedTwo call and the manufacturer read. Membership in the second
        // group is required here, while isBlocked counts the same membership as a block.
        if (isKnownVendor()
                && canDownload
                && isFlaggedTwo(context)
                && isManufacturerMatched()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为可知的被包的厂商
     */
    public static boolean isKnownVendor() {
        // Four decoded keys are compared with CONFIG_VALUE_43, and any match yields true, so their
        // order only affects how many strings are decoded.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants.CONFIG_VALUE_43)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当前设备厂商是否与预期厂商一致
     */
    public static boolean isManufacturerMatched() {
        // Exact, case-sensitive match against Build.MANUFACTURER; a device that reports the same
        // maker in different letter case gets false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new two-element list on each call: first the vendor id for the application context
     * from AppContext, then the primary channel.
     */
    public static List<String> getIdentifiers() {
        List<String> identifiers = new ArrayList<String>();
        identifiers.add(getVendorName(AppContext.getContext()));
        identifiers.add(PRIMARY_CHANNEL);

        return identifiers;
    }
}
