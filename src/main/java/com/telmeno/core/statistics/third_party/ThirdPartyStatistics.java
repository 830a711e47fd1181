package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;

/** Hands an event on to the app's own statistics hook, the one its SdkParams name (AdCore.report). */
public class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventName, JSONObject params) {
        AdCore.report(eventName, params);
    }
}
