/*
 * Decides whether an incoming eCPM value qualifies, based on the latest ad-show record from
 * AdShowRecordProvider. The value passes if it is at least the eCPM of the range that contains the
 * record's video count. Failing that, it passes if it is at least the average of the most recent
 * history entries scaled by a configured percentage. Either test on its own returns true. A
 * missing record, or failing both tests, returns false.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.AdShowRecord;
import com.syvetor.basis.componentprovider.syh.AdShowRecordProvider;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class EligibilityChecker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * dyUpdateEcpmValue is parsed as a BigDecimal, and a null or non-numeric value makes that
     * test's parse fail. Those failures are swallowed, so that test simply does not pass.
     */
    public static boolean isEligible(List<VideoEcpmRange> dataList, ThresholdConfig thresholdConfig, String dyUpdateEcpmValue) {
        // 调试信息
        if (AppInfoProvider.isDebug()) {
            LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            if (dataList != null) {
                LogUtils2.log(TAG, dataList.toString());
            }
            if (thresholdConfig != null) {
                LogUtils2.log(TAG, thresholdConfig.toString());
            }
            LogUtils2.log(TAG, dyUpdateEcpmValue);
        }
        
        // 获取最新的记录
        AdShowRecord latestAdConfig = AdShowRecordProvider.getLatest();
        // Without a latest record, neither test can be evaluated, so the result is false.
        if (null == latestAdConfig) {
            if (AppInfoProvider.isDebug()) {
                LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Unlike the other log calls, this one runs whether or not the app is in debug mode.
        LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + latestAdConfig.toString());
        
        // 第一个判定条件：当前 ecpm 不低于所在区间的 ecpm
        if (null != dataList) {
            long numberOfVideos = latestAdConfig.videoTimes;
            for (VideoEcpmRange range : dataList) {
                // Both bounds are inclusive. For example, with videoTimes 5, a range of 1 to 5
                // matches and a range of 6 to 10 does not. Only the first matching range in list
                // order is used.
                if (range.startVideoTimes <= numberOfVideos && range.endVideoTimes >= numberOfVideos) {
                    // 在这个区间内
                    if (AppInfoProvider.isDebug()) {
                        LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + range.toString());
                    }
                    try {
                        // Both values are compared as BigDecimal, and compareTo ignores scale, so
                        // "3" and "3.00" count as equal.
                        BigDecimal input = new BigDecimal(dyUpdateEcpmValue);
                        BigDecimal ecpm = new BigDecimal(range.ecpm);
                        if (input.compareTo(ecpm) >= 0) {
                            if (AppInfoProvider.isDebug()) {
                                LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } catch (Exception ignored) {
                        // no op
                    }
                    // The loop stops at the first matching range even when the comparison failed
                    // or threw, so later ranges that overlap this one are never checked.
                    break; // 找到区间后跳出循环
                }
            }
        }
        
        if (AppInfoProvider.isDebug()) {
            LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 第二个判定条件：当前 ecpm 不低于最近 recentTimes 次的平均值按比例放大后的值
        if (null != thresholdConfig) {
            String exposureHistory = latestAdConfig.ecpmHistory; // 历史 ecpm 记录
            if (null != exposureHistory) {
                // An empty history string splits into a single empty entry, so its size is 1.
                List<String> ecpmVideoList = Arrays.asList(exposureHistory.split(","));
                int i = thresholdConfig.recentTimes;
                if (AppInfoProvider.isDebug()) {
                    LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmVideoList.size());
                }
                // The average is only computed when at least recentTimes entries exist. With fewer
                // entries, this test is skipped.
                if (ecpmVideoList.size() >= i) { // 只取最近 i 条计算平均值
                    if (AppInfoProvider.isDebug()) {
                        LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    int dataSize = ecpmVideoList.size();
                    if (dataSize > i) {
                        // This keeps the last i entries. For example, history "10,20,25" with
                        // recentTimes 2 keeps 20 and 25.
                        ecpmVideoList = ecpmVideoList.subList(ecpmVideoList.size() - i, ecpmVideoList.size());
                    }
                    BigDecimal totalEcpm = new BigDecimal(0);
                    for (String ecpm : ecpmVideoList) {
                        totalEcpm = totalEcpm.add(new BigDecimal(ecpm));
                    }
                    try {
                        // divide keeps the total's scale and rounds HALF_UP. Continuing the
                        // example, 45 / 2 gives 22.5, which rounds to 23 at scale 0. If
                        // recentTimes is 0, the kept list is empty, the division throws, the catch
                        // swallows it, and the method falls through to false.
                        BigDecimal averageEcpm = totalEcpm.divide(new BigDecimal(ecpmVideoList.size()), RoundingMode.HALF_UP);
                        // beyondPercent is a percentage. With 23 and "120", the threshold is 23 ×
                        // 1.20 = 27.60, so an input of "27.6" passes.
                        BigDecimal beyondEcpm = averageEcpm.multiply(new BigDecimal(thresholdConfig.beyondPercent).multiply(new BigDecimal("0.01")));
                        if (AppInfoProvider.isDebug()) {
                            LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + beyondEcpm.toString());
                        }
                        BigDecimal inputEcpm = new BigDecimal(dyUpdateEcpmValue);
                        if (inputEcpm.compareTo(beyondEcpm) >= 0) {
                            // 当前 ecpm 不低于阈值
                            if (AppInfoProvider.isDebug()) {
                                LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } catch (Exception ignored) {
                        // no op
                    }
                }
            }
        }
        
        if (AppInfoProvider.isDebug()) {
            LogUtils2.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
