package com.telmeno.core.base.utils;

/** Text helpers of the SDK. */
public class StringUtil {

    /** the text, or "" for null */
    public static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
