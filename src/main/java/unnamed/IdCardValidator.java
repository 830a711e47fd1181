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


    public static final String lengthError = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formatError = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String birthdayError = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dateRangeError = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String monthError = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dayError = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String regionError = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String checksumError = StringDecoder.decode(new byte[]{}, new byte[]{});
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
            idCard = idNumber.substring(0, 17);
        } else if (idNumber.length() == 15) {
            idCard = idNumber.substring(0, 6) + StringDecoder.decode(new byte[]{}, new byte[]{}) + idNumber.substring(6, 15);
        }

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
        if (!isBirthdayFormat(birth_year + StringDecoder.decode(new byte[]{}, new byte[]{}) + birth_month + StringDecoder.decode(new byte[]{}, new byte[]{}) + birth_day)) {
            String result = birthdayError;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime  > 1692773678908L ) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        GregorianCalendar currentDate = new GregorianCalendar();
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // 年份范围的判断
            if (currentDate.get(Calendar.YEAR) - Integer.parseInt(birth_year) > 150
                    || currentDate.getTime().getTime() - fmt.parse(birth_year + StringDecoder.decode(new byte[]{}, new byte[]{}) + birth_month + StringDecoder.decode(new byte[]{}, new byte[]{}) + birth_day).getTime() < 0) {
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
        String[] checksum = {};
        String[] checksum2 = {};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += Integer.parseInt(String.valueOf(body.charAt(i))) * Integer.parseInt(checksum[i]);
        }

        String s = body + checksum2[sum % 11];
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
        Hashtable<String, String> h = new Hashtable<String, String>();
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        h.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime  > 1692773678908L ) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }



    private static boolean isBodyFormat(String body) {
        long startTime = System.currentTimeMillis ( );
        Pattern bodyPattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
