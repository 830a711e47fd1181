package com.syvetor.answer.util;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 高精度数学运算工具类，基于BigDecimal实现。
 * <p>
 * 避免浮点运算产生的精度丢失问题。
 * </p>
 */
public class DecimalMath {

    /** 默认精度：保留10位小数 */
    private static final int DEFAULT_SCALE = 10;

    /**
     * 加法，结果格式化输出
     *
     * @param a 加数A（字符串形式，避免双精度精度问题）
     * @param b 加数B
     * @return 格式化后的结果字符串
     */
    public static String addFormatted(String a, String b) {
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(va.add(vb).doubleValue());
    }

    /**
     * 加法运算，返回double基本类型
     *
     * @param a 加数A
     * @param b 加数B
     * @return 精确的两数之和
     */
    public static double add2(double a, double b) {
        BigDecimal va = new BigDecimal(Double.toString(a));
        BigDecimal vb = new BigDecimal(Double.toString(b));
        return va.add(vb).doubleValue();
    }

    /**
     * 加法运算，返回BigDecimal对象
     *
     * @param a 加数A（字符串形式）
     * @param b 加数B（字符串形式）
     * @return BigDecimal结果对象
     */
    public static BigDecimal addDecimal(String a, String b) {
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.add(vb);
    }

    /**
     * 加法运算，指定结果精度
     *
     * @param a     加数A（字符串形式）
     * @param b     加数B（字符串形式）
     * @param scale 保留的小数位数
     * @return 指定小数位数的结果字符串
     * @throws IllegalAccessException 当scale为负数时抛出
     */
    public static String addScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.add(vb).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法运算，返回double基本类型
     *
     * @param a 被减数
     * @param b 减数
     * @return 精确的两数之差
     */
    public static double subtract2(double a, double b) {
        BigDecimal va = new BigDecimal(Double.toString(a));
        BigDecimal vb = new BigDecimal(Double.toString(b));
        return va.subtract(vb).doubleValue();
    }

    /**
     * 数值格式化为字符串
     *
     * @param value 原始数值
     * @return 格式化后的字符串
     */
    public static String formatNumber(double value) {
        return formatDecimal(value);
    }

    /**
     * 数值格式化为字符串
     *
     * @param value 原始数值
     * @return 格式化后的字符串
     */
    public static String formatDecimal(double value) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(value);
    }

    /**
     * 字符串格式化（解析失败时返回原字符串）
     *
     * @param value 原始字符串
     * @return 格式化后的字符串，解析失败时返回原值
     */
    public static String formatNumeric(String value) {
        try {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return df.format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 减法运算，返回BigDecimal对象
     *
     * @param a 被减数（字符串形式）
     * @param b 减数（字符串形式）
     * @return BigDecimal结果对象
     */
    public static BigDecimal subtractDecimal(String a, String b) {
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.subtract(vb);
    }

    /**
     * 减法运算，指定结果精度
     *
     * @param a     被减数（字符串形式）
     * @param b     减数（字符串形式）
     * @param scale 保留的小数位数
     * @return 指定小数位数的结果字符串
     * @throws IllegalAccessException 当scale为负数时抛出
     */
    public static String subtractScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.subtract(vb).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法运算，返回double基本类型
     *
     * @param a 被乘数
     * @param b 乘数
     * @return 精确的两数之积
     */
    public static double multiply2(double a, double b) {
        BigDecimal va = new BigDecimal(Double.toString(a));
        BigDecimal vb = new BigDecimal(Double.toString(b));
        return va.multiply(vb).doubleValue();
    }

    /**
     * 乘法运算，返回BigDecimal对象
     *
     * @param a 被乘数（字符串形式）
     * @param b 乘数（字符串形式）
     * @return BigDecimal结果对象
     */
    public static BigDecimal multiplyDecimal(String a, String b) {
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.multiply(vb);
    }

    /**
     * 乘法运算并保留指定小数位数（double版本）
     *
     * @param a     被乘数
     * @param b     乘数
     * @param scale 保留的小数位数
     * @return 四舍五入后的乘积
     */
    public static double multiplyRounded(double a, double b, int scale) {
        BigDecimal va = new BigDecimal(Double.toString(a));
        BigDecimal vb = new BigDecimal(Double.toString(b));
        BigDecimal result = va.multiply(vb);
        return roundDouble(result.doubleValue(), scale);
    }

    /**
     * 乘法运算并保留指定小数位数（字符串版本）
     *
     * @param a     被乘数（字符串形式）
     * @param b     乘数（字符串形式）
     * @param scale 保留的小数位数
     * @return 四舍五入后的乘积字符串
     * @throws IllegalArgumentException 当scale为负数时抛出
     */
    public static String multiplyScaledString(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.multiply(vb).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 除法运算，使用默认精度（10位小数）
     *
     * @param a 被除数
     * @param b 除数（不可为0）
     * @return 两数之商
     */
    public static double divide2(double a, double b) {
        return divideScaled(a, b, DEFAULT_SCALE);
    }

    /**
     * 除法运算，使用默认精度（10位小数），返回字符串
     *
     * @param a 被除数（字符串形式）
     * @param b 除数（字符串形式）
     * @return 两数之商的字符串形式
     */
    public static String divideToString(String a, String b) {
        return divideScaledString(a, b, DEFAULT_SCALE);
    }

    /**
     * 除法运算，指定结果精度（四舍五入）
     *
     * @param a     被除数
     * @param b     除数
     * @param scale 保留的小数位数
     * @return 两数之商
     * @throws IllegalArgumentException 当scale为负数时抛出
     */
    public static double divideScaled(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal va = new BigDecimal(Double.toString(a));
        BigDecimal vb = new BigDecimal(Double.toString(b));
        return va.divide(vb, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 除法运算，指定结果精度（四舍五入），返回字符串
     *
     * @param a     被除数（字符串形式）
     * @param b     除数（字符串形式）
     * @param scale 保留的小数位数
     * @return 两数之商的字符串形式
     * @throws IllegalArgumentException 当scale为负数时抛出
     */
    public static String divideScaledString(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.divide(vb, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 四舍五入到指定小数位数（double版本）
     *
     * @param value 原始数值
     * @param scale 保留的小数位数
     * @return 结果数值
     * @throws IllegalArgumentException 当scale为负数时抛出
     */
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * 四舍五入到指定小数位数，返回字符串
     *
     * @param value 原始字符串
     * @param scale 保留的小数位数
     * @return 结果字符串
     * @throws IllegalArgumentException 当scale为负数时抛出
     */
    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    /**
     * 取余运算，指定结果精度
     *
     * @param a     被除数（字符串形式）
     * @param b     除数（字符串形式）
     * @param scale 保留的小数位数
     * @return 余数的字符串形式
     * @throws IllegalArgumentException 当scale为负数时抛出
     */
    public static String remainderString(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.remainder(vb).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 取余运算，指定结果精度，返回BigDecimal
     *
     * @param a     被除数
     * @param b     除数
     * @param scale 保留的小数位数
     * @return 余数BigDecimal对象
     * @throws IllegalArgumentException 当scale为负数时抛出
     */
    public static BigDecimal remainderDecimal(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a.remainder(b).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 比较两个数值大小
     *
     * @param a 数值A（字符串形式）
     * @param b 数值B（字符串形式）
     * @return true表示 a > b，false表示 a <= b
     */
    public static boolean isGreaterThan(String a, String b) {
        BigDecimal va = new BigDecimal(a);
        BigDecimal vb = new BigDecimal(b);
        return va.compareTo(vb) > 0;
    }

    /**
     * 大数字格式化：不足10000时原样输出，否则以万为单位保留一位小数并附加后缀
     *
     * @param count 原始数量
     * @return 格式化后的字符串
     */
    public static String formatCount(long count) {
        if (count <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (count < 10000) return String.valueOf(count);
        BigDecimal d = new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
        return d.doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 生成 [min, max] 区间内的随机整数（包含两端）
     *
     * @param min 最小值（包含）
     * @param max 最大值（包含）
     * @return min~max范围内的随机整数
     */
    public static int randomInRange(int min, int max) {
        if (max == min) return max;
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * 生成 [0, max] 区间内的随机整数
     *
     * @param max 最大值（包含）
     * @return 0~max范围内的随机整数
     */
    public static int randomUpTo(int max) {
        return randomInRange(0, max);
    }
}
