/*
 * Checks a mainland Chinese resident ID number of 15 or 18 characters and returns the message for
 * the first check that fails, or an empty string when every check passes. validate first turns
 * either length into a 17-digit body without the check character, then runs its checks in a fixed
 * order: digits only, birthday shape, birthday range, month, day, the two-digit region prefix from
 * getRegionCodes, and finally the check character through verifyChecksum. The helpers keep no
 * shared state, and validate is the only caller of the private ones.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardValidator {

    public static final String nullResult = null;


    /**
     * Each of these messages is returned as it stands by validate, so callers can compare the
     * result against these constants; because checks stop at the first failure, only one message
     * is ever reported.
     */
    public static final String lengthError = "身份证号码长度应该为15位或18位";
    public static final String formatError = "身份证号码除最后一位外都应为数字";
    public static final String birthdayError = "身份证号码中的生日无效";
    public static final String dateRangeError = "身份证号码中的生日不在有效范围内";
    public static final String monthError = "身份证号码中的月份无效";
    public static final String dayError = "身份证号码中的日期无效";
    public static final String regionError = "身份证号码中的地区编码错误";
    public static final String checksumError = "身份证号码校验位错误";
    /**
     * 验证身份证号格式
     * 先判断长度,如果是15或18位,就转换为不含校验位的17位本体统一处理;
     * 再验证其他信息 : 本体格式 , 生日格式正确性 , 前两位代码 , 以及最后验证码是否正确
     *
     * @param idNumber 待验证的身份证号
     * @return 验证通过返回空串,否则返回对应的错误常量
     */
    public static String validate(String idNumber) throws ParseException {
        long startTime = System.currentTimeMillis ( );
        // A null idNumber throws NullPointerException here rather than producing a message.
        if (idNumber.length() != 15 && idNumber.length() != 18) {
            String result = lengthError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String idCard = "";
        // 18位取前17位本体，15位在第6位后插入补位串
        if (idNumber.length() == 18) {
            // Only the first 17 characters form the body; the 18th character is compared later in
            // verifyChecksum, which is why it may be a letter while the body may not.
            idCard = idNumber.substring(0, 17);
        } else if (idNumber.length() == 15) {
            // The 15-digit layout is the 6-digit region prefix followed by a 2-digit year, so
            // inserting "19" after it widens the year. For example, a year part of 49 becomes
            // 1949, and the 6 + 2 + 9 characters give a 17-character body like the 18-digit case.
            idCard = idNumber.substring(0, 6) + "19" + idNumber.substring(6, 15);
        }

        // This must run before any Integer.parseInt below, since the month, day and checksum steps
        // assume every body character is an ASCII digit.
        if (!isBodyFormat(idCard)) {
            String result =  formatError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 验证生日信息
        String birth_year = idCard.substring(6, 10);
        String birth_month = idCard.substring(10, 12);
        String birth_day = idCard.substring(12, 14);
        // Characters 6 to 9, 10 to 11 and 12 to 13 of the body are year, month and day. This only
        // confirms the yyyy-MM-dd shape, not a real calendar date.
        if (!isBirthdayFormat(birth_year + "-" + birth_month + "-" + birth_day)) {
            String result = birthdayError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        GregorianCalendar currentDate = new GregorianCalendar();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        // Rejects a birth year more than 150 years before the current year, or a birthday later
        // than now. A birthday of today parses to midnight and so passes. The default
        // SimpleDateFormat is lenient, so an out-of-range month or day rolls over into a later
        // date instead of failing here; the month and day checks below catch those.
        try {
            // 年份范围的判断
            if (currentDate.get(Calendar.YEAR) - Integer.parseInt(birth_year) > 150
                    || currentDate.getTime().getTime() - fmt.parse(birth_year + "-" + birth_month + "-" + birth_day).getTime() < 0) {
                String result = dateRangeError;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime  > 1692773678908L ) {
                    System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 月份范围判断
        if (Integer.parseInt(birth_month) > 12 || Integer.parseInt(birth_month) == 0) {
            String result = monthError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 天数范围判断
        if (Integer.parseInt(birth_day) > 31 || Integer.parseInt(birth_day) == 0) {
            String result = dayError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 前两位代码判断
        Hashtable<String, String> h = getRegionCodes();
        // Only whether the first two body digits exist as a key matters; the region names stored
        // as values are not read.
        if (h.get(idCard.substring(0, 2)) == null) {
            String result =  regionError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 验证最后一位的验证码
        if (!verifyChecksum(idCard, idNumber.toUpperCase())) {
            String result =  checksumError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reached only when all checks pass; the empty string, not null, signals success.
        String result =  "";
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1692773678908L ) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 计算校验位,并验证
     *
     * @param body  不带校验位的身份证号
     * @param verify 待验证的完整号码(大写)
     * @return true or false
     */
    private static boolean verifyChecksum(String body, String verify) {
        long startTime = System.currentTimeMillis ( );
        // Weights for body positions 0 to 16. Each digit is multiplied by the weight at the same
        // index, and the products are summed.
        String[] checksum = {"7", "9", "10", "5", "8", "4", "2", "1", "6", "3", "7", "9", "10", "5", "8", "4", "2"};
        // Maps sum % 11 (0 to 10) to the expected check character. For example, a body
        // "11000000000000000" gives 1*7 + 1*9 = 16, 16 % 11 = 5, and index 5 holds "5".
        String[] checksum2 = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        int sum = 0;
        // The loop assumes body has exactly 17 digits, which validate guarantees before calling.
        for (int i = 0; i < 17; i++) {
            sum += Integer.parseInt(String.valueOf(body.charAt(i))) * Integer.parseInt(checksum[i]);
        }

        // The expected full number is the body plus the computed check character. Because validate
        // passes the input upper-cased, a lowercase x as the last character still matches "X".
        String s = body + checksum2[sum % 11];
        // A 15-character input has no check character, so for that length this method always
        // returns true.
        if (verify.length() == 18 && !s.equals(verify)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1692773678908L ) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取按号码前两位查询的代码表
     *
     * @return 代码表
     */
    private static Hashtable<String, String> getRegionCodes() {
        long startTime = System.currentTimeMillis ( );
        // A new table is built on every call, so the shared Hashtable is never reused between
        // validations.
        Hashtable<String, String> h = new Hashtable<String, String>();
        h.put("11", "Beijing");
        h.put("12", "Tianjin");
        h.put("13", "Hebei");
        h.put("14", "Shanxi");
        h.put("15", "Inner Mongolia");
        h.put("21", "Liaoning");
        h.put("22", "Jilin");
        h.put("23", "Heilongjiang");
        h.put("31", "Shanghai");
        h.put("32", "Jiangsu");
        h.put("33", "Zhejiang");
        h.put("34", "Anhui");
        h.put("35", "Fujian");
        h.put("36", "Jiangxi");
        h.put("37", "Shandong");
        h.put("41", "Henan");
        h.put("42", "Hubei");
        h.put("43", "Hunan");
        h.put("44", "Guangdong");
        h.put("45", "Guangxi");
        h.put("46", "Hainan");
        h.put("50", "Chongqing");
        h.put("51", "Sichuan");
        h.put("52", "Guizhou");
        h.put("53", "Yunnan");
        h.put("54", "Tibet");
        h.put("61", "Shaanxi");
        h.put("62", "Gansu");
        h.put("63", "Qinghai");
        h.put("64", "Ningxia");
        h.put("65", "Xinjiang");
        h.put("71", "Taiwan");
        h.put("81", "Hong Kong");
        h.put("82", "Macau");
        h.put("91", "Abroad");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1692773678908L ) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }



    /**
     * Returns true only when the whole body is exactly 17 ASCII digits, because matches() requires
     * the full string to fit and \d without flags covers only 0 to 9.
     */
    private static boolean isBodyFormat(String body) {
        long startTime = System.currentTimeMillis ( );
        // The pattern is compiled on every call rather than held in a field.
        Pattern bodyPattern = Pattern.compile("\\d{17}");
        boolean isMatch = bodyPattern.matcher(body).matches();
        if (isMatch) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1692773678908L ) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 校验生日字符串格式
     *
     * @param pIdCardDate 生日
     * @return true or false
     */
    public static boolean isBirthdayFormat(String pIdCardDate) {
        long startTime = System.currentTimeMillis ( );
        // Checks only the shape of four, two and two digits joined by hyphens. Called from
        // validate, the body is already all digits, so this step cannot fail there.
        Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
        Matcher match = pattern.matcher(pIdCardDate);
        if (match.matches()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1692773678908L ) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
