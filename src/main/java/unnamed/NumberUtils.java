/*
 * Stateless static helpers for numbers. They check for digit-only text, scale a size by powers of
 * 1024 into a short string, take the maximum of an int array, format doubles to a fixed number of
 * decimals, and round half-up to one decimal. Rounding goes through BigDecimal built from the
 * double's decimal string form, so values round as they are written rather than by their binary
 * approximation.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * Checks every character with Character.isDigit, which also accepts non-ASCII Unicode digits.
     * A sign or decimal point fails, so "-5" and "1.0" give false. The empty string gives true
     * because the loop never runs.
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678647L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Divides by 1024 until the next quotient would drop below 1, then rounds the current quotient
     * half-up to high decimals and appends the decoded suffix for that range. Example: size 1536
     * with high 2 gives kiloByte 1.5, megaByte about 0.0015, so the result is "1.50" followed by
     * the suffix. NaN and infinite sizes fail every comparison and reach the last step, where the
     * BigDecimal constructor throws NumberFormatException.
     */
    public static String formatSize(double size, int high) {
        long startTime = System.currentTimeMillis();
        double kiloByte = size / 1024;
        // Below 1024, including zero and negative sizes, the raw double is concatenated without
        // rounding and high is ignored, so 512 gives "512.0" plus the suffix.
        if (kiloByte < 1) {
            String aString = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aString;
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the written value: 1.005 stays
            // 1.005 and rounds to 1.01 at scale 2, whereas new BigDecimal(1.005) would hold
            // 1.00499… and round down.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            String aString = result1.setScale(high, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aString;
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            String aString = result2.setScale(high, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aString;
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            String aString = result3.setScale(high, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678647L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aString;
        }
        // There is no unit above this one, so values of 1024 or more in this range stay here, for
        // example "2048.00" at high 2.
        BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
        String aString = result4.setScale(high, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }

    /**
     * Seeds the result with the first element, so an empty array throws
     * ArrayIndexOutOfBoundsException. The loop's first pass only compares that element with
     * itself. Example: {3, 9, 2} gives 9.
     */
    public static int maxOf(int[] window) {
        long startTime = System.currentTimeMillis();
        int result = window[0];
        for (int j = 0; j < window.length; j++) {
            int g = window[j];
            if (g > result) {
                result = g;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatOne(double money) {
        long startTime = System.currentTimeMillis();
        // String.format without a Locale uses the default locale, so some locales print a comma as
        // the decimal separator. For example, 3.14159 prints as "3.1" here.
        String aString = String.format("%.1f", money);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }

    public static String formatTwo(double money) {
        long startTime = System.currentTimeMillis();
        // Same locale rule as formatOne. For example, 3.14159 prints as "3.14".
        String aString = String.format("%.2f", money);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }

    public static String formatThree(double money) {
        long startTime = System.currentTimeMillis();
        // Same locale rule as formatOne. For example, 3.14159 prints as "3.142".
        String aString = String.format("%.3f", money);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }

    public static double roundToOneDecimal(double d) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 2.25 rounds half-up to 2.3 and -2.25
        // to -2.3, away from zero. The result is the nearest double to that decimal.
        BigDecimal bd = BigDecimal.valueOf(d);
        double aDouble = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDouble;
    }
}
