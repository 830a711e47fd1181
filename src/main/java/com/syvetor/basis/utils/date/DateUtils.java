package com.syvetor.basis.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Day-level dates as yyyy-MM-dd strings. */
public final class DateUtils {
    private static final String DAY = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat(DAY, Locale.US).format(date);
    }

    /** Whole days from {@code from} to {@code to} (both yyyy-MM-dd), or -1 when either can't be read. */
    public static int daysBetween(String to, String from) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.US);
            long diff = format.parse(to).getTime() - format.parse(from).getTime();
            return (int) Math.round(diff / 86400000d);
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
