/*
 * Formats Date objects and epoch-millisecond times as text, and compares values against a fixed
 * instant parsed from a decoded string. Every method goes through getFormat, which keeps one
 * SimpleDateFormat per pattern-and-locale key in a static map. Each formatter sits inside a
 * ThreadLocal, so each thread reuses its own instance instead of sharing one. An empty or null
 * pattern falls back to DEFAULT_PATTERN. A formatter that cannot be built, or a format call that
 * fails, gives an empty string or false instead of an exception.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {

    public static final String ALT_PATTERN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Twenty-four-hour pattern, so an afternoon hour prints as 14, not 2. It is also the pattern
     * used to parse the threshold instant in both comparison methods.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    // One formatter per pattern and locale, kept per thread
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Being static and synchronized, lookups and inserts on the plain HashMap never race. It
     * returns the calling thread's formatter, or null when the pattern cannot be compiled.
     */
    private synchronized static SimpleDateFormat getFormat(final String pattern, final Locale locale) {long start = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);

        if (threadLocal == null) {
            // The anonymous ThreadLocal captures pattern and locale, so every thread that calls
            // get lazily builds its own formatter from the same pair.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat sdf = createFormat(); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return sdf;
                }

                protected SimpleDateFormat createFormat() {
                    long start = System.currentTimeMillis();
                    // An invalid pattern makes the SimpleDateFormat constructor throw
                    // IllegalArgumentException; the exception is swallowed and null is returned.
                    SimpleDateFormat format = null; try {
                        // A null locale is resolved to the device default when each thread first
                        // builds its formatter, and that thread keeps that choice.
                        if (null == locale) {
                            format = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            format = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                    } long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return format;
                }
            };

            // Calling get builds this thread's instance right away. The ThreadLocal is cached only
            // when that succeeds, so a bad pattern is rebuilt, and fails again, on every call
            // instead of being stored.
            if (threadLocal.get() != null) {
                formatCache.put(pattern + locale, threadLocal);
            }
        } SimpleDateFormat result = threadLocal.get(); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    /**
     * Treats time as epoch milliseconds and always uses the default locale. For example,
     * formatTime(0, null) uses DEFAULT_PATTERN and renders the epoch start in the device's time
     * zone.
     */
    public static String formatTime(long time, String pattern) {long start = System.currentTimeMillis();
        String patternTmp = pattern;
        if (TextUtils.isEmpty(pattern)) {
            patternTmp = DEFAULT_PATTERN;
        }
        SimpleDateFormat sdf = getFormat(patternTmp, Locale.getDefault());
        if (null == sdf) {
            String result = ""; long end = System.currentTimeMillis(); long time2 = end - start;if (time2 > 1692773678718L) {System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
        }
        String result = "";
        try {
            // The long is boxed and accepted by format as a Number; an IllegalArgumentException
            // leaves the result as "".
            result = sdf.format(time);
        } catch (IllegalArgumentException e) {
        } long end = System.currentTimeMillis(); long time2 = end - start;if (time2 > 1692773678718L) {System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    /**
     * These overloads only fill in DEFAULT_PATTERN or the default locale, then delegate to the
     * three-argument form.
     */
    public static String formatDate(Date date) {long start = System.currentTimeMillis();
        String result = formatDate(date, DEFAULT_PATTERN); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    public static String formatDate(Date date, String pattern) {long start = System.currentTimeMillis();
        String result = formatDate(date, pattern, Locale.getDefault()); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    public static String formatDate(Date date, Locale locale) {long start = System.currentTimeMillis();
        String result = formatDate(date, DEFAULT_PATTERN, locale); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678719L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    /**
     * Unlike formatTime, the locale is passed through as given, and getFormat resolves a null
     * locale to the default.
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        long start = System.currentTimeMillis();String patternTmp = pattern;
        if (TextUtils.isEmpty(pattern)) {
            patternTmp = DEFAULT_PATTERN;
        }
        SimpleDateFormat sdf = getFormat(patternTmp, locale);
        if (null == sdf) {
            String result = ""; long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678719L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
        }
        String result = "";
        try {
            result = sdf.format(date);
        } catch (IllegalArgumentException e) {
        } long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678719L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }


    /**
     * Parses the decoded threshold string with DEFAULT_PATTERN in the default locale on every
     * call. Text that does not match gives false, and the test is strict, so a date equal to the
     * mark also gives false.
     */
    public static boolean isAfterThreshold(Date date) {
        long start = System.currentTimeMillis();
        SimpleDateFormat sdf = getFormat(DEFAULT_PATTERN, Locale.getDefault());
        try {
            Date mark = sdf.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean result = date.after(mark); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678719L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
        } catch (ParseException e) {
            long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678719L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return false;
        }
    }

    /**
     * Uses the same threshold as isAfterThreshold but takes epoch milliseconds. It returns true
     * only when the mark is strictly earlier than time, i.e. when time lies after the mark.
     */
    public static boolean isBeforeTime(long time) {
        long start = System.currentTimeMillis();
        SimpleDateFormat sdf = getFormat(DEFAULT_PATTERN, Locale.getDefault());
        try {
            Date mark = sdf.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (null == mark) {
                long end = System.currentTimeMillis(); long time2 = end - start;if (time2 > 1692773678719L) {System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return false;
            }
            // For example, a time one millisecond past the mark gives true, and a time exactly on
            // the mark gives false.
            boolean result = mark.getTime() < time; long end = System.currentTimeMillis(); long time2 = end - start;if (time2 > 1692773678719L) {System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
        } catch (ParseException e) {
            long end = System.currentTimeMillis(); long time2 = end - start;if (time2 > 1692773678719L) {System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return false;
        }
    }

}
