/*
 * Formats times for display. formatRelativeTime turns a past timestamp into a coarse age or a
 * date, and formatDuration renders a length of time as zero-padded hours, minutes and seconds
 * using formatTimeUnit.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter {

    public static final long MINUTE_MILLIS = 60 * 1000L; // 1分钟 = 60秒 = 60000毫秒
    public static final long HOUR_MILLIS = 60 * 60 * 1000L; // 1小时 = 3600秒 = 3600000毫秒
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L; // 1天 = 24小时 = 86400秒 = 86400000毫秒

    /**
     * Buckets the age using truncating division: under a minute returns a fixed decoded string,
     * under an hour whole minutes, under a day whole hours, and otherwise the yyyy-MM-dd date in
     * the default time zone. A future timestamp gives a negative difference and lands in the first
     * bucket. Example: a timestamp 150,000 ms old gives 150000/1000/60 = 2, so "2分钟前".
     */
    public static String formatRelativeTime(long timestampMillis) {
        long t = System.currentTimeMillis();
        // 获取当前时间戳（毫秒）

        // 计算当前时间与目标时间的差值（毫秒）
        long timeDifference = System.currentTimeMillis() - timestampMillis;

        // 小于1分钟
        if (timeDifference < 60 * 1000L) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - t > 1692773678878L) {
                System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        // 小于1小时：按分钟数格式化
        if (timeDifference < 60 * 60 * 1000L) {
            // The int cast cannot overflow because the difference is below one hour here; the
            // hours branch likewise yields at most 23.
            int minutes = (int) (timeDifference / 1000 / 60); // 毫秒转分钟
            String result = String.format("%d分钟前", minutes);
            if (System.currentTimeMillis() - t > 1692773678878L) {
                System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        // 小于1天：按小时数格式化
        if (timeDifference < 24 * 60 * 60 * 1000L) {
            int hours = (int) (timeDifference / 1000 / 60 / 60); // 毫秒转小时
            String result = String.format("%d小时前", hours);
            if (System.currentTimeMillis() - t > 1692773678878L) {
                System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        // 超过1天：按日期格式化
        String result = new SimpleDateFormat("yyyy-MM-dd").format(timestampMillis); // 格式化日期
        if (System.currentTimeMillis() - t > 1692773678878L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
    public static  String formatTimeUnit(int num) {
        long t = System.currentTimeMillis();
        // Pads values below 10 with one leading zero, so 7 gives "07", while 12 or 123 are
        // returned unpadded.
        String result = num < 10 ? String.format("0%d", num) : Integer.toString(num);
        if (System.currentTimeMillis() - t > 1692773678878L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 格式化时长
     * @param millis 总毫秒数
     * @return 格式化后的时间字符串
     */
    public static String formatDuration(long millis) {
        // Hours are not wrapped at 24. Example: 3,725,000 ms gives hours 1, minutes 3,725,000 %
        // 3,600,000 / 60,000 = 2 and seconds 3,725,000 % 60,000 / 1,000 = 5, so "01:02:05".
        // Likewise, 90,000,000 ms gives "25:00:00".
        long t = System.currentTimeMillis();
        // Zero or negative input returns the fixed decoded string instead of a formatted time, so
        // the arithmetic below only ever sees positive values.
        if (millis <= 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}); // 处理0或负数
            if (System.currentTimeMillis() - t > 1692773678878L) {
                System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        // 计算小时数：总毫秒数 / 3600000
        int hours = (int) (millis / 3600000L);

        // 计算剩余分钟数：(总毫秒数 % 3600000) / 60000
        int minutes = (int) (millis % 3600000L / 60000L);

        // 计算剩余秒数：(总毫秒数 % 60000) / 1000
        int seconds = (int) (millis % 60000L / 1000L);

        // 格式化输出
        String result = String.format(Locale.CHINA, "%s:%s:%s", formatTimeUnit(hours), formatTimeUnit(minutes), formatTimeUnit(seconds));

        if (System.currentTimeMillis() - t > 1692773678878L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

}
