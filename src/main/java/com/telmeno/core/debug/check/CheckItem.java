package com.telmeno.core.debug.check;

/** One finding of the SDK's self-check; flag 0 is fine, {@link Integer#MIN_VALUE} a missing part, others a warning. */
public class CheckItem {
    public final String title;
    public final String content;
    public final int flag;

    public CheckItem(String title, String content, int flag) {
        this.title = title;
        this.content = content;
        this.flag = flag;
    }
}
