/*
 * Converts between Date and text in three forms: Unix seconds, the "EEE, dd MMM yyyy HH:mm:ss GMT"
 * header form and the yyyy-MM-dd HH:mm:ss pattern. Parsers return null instead of throwing when
 * the text does not match. Each call creates its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date parseDate(String value) {
        // Text without GMT is treated as Unix seconds, so "1700000000" becomes new
        // Date(1700000000000). Non-numeric text is caught and yields null, but a null value throws
        // here, before the try.
        if (value.indexOf("GMT") < 0) {
            try {
                Long unix = Long.valueOf(value);
                return new Date(unix * 1000L);
            } catch (Exception e) {
                return null;
            }
        } else {
            SimpleDateFormat sdfMoz = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            try {
                return sdfMoz.parse(value.trim());
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static Date parseDateTime(String value) {
        // Uses the default locale and time zone, so the same text gives different instants on
        // devices set to different zones.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);

        try {
            return format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date fromUnixSeconds(Long seconds) {
        try {
            // A null argument throws on unboxing, and the catch turns that into null.
            return new Date(seconds * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAfter(Date a, Date b) {
        // Returns false when either date is null or when both are equal.
        return a != null && b != null && ((a.getTime() - b.getTime()) > 0);
    }

    public static String formatNow() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        return format.format(new Date());
    }
}
