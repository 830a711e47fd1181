package com.telmeno.core.channel.library;

import android.content.Context;

/** The SDK's access to the APK's channel. */
public final class ChannelUtils {
    private ChannelUtils() { }

    public static String getChannel(Context context) {
        return ChannelLibrary.queryChannel(context);
    }
}
