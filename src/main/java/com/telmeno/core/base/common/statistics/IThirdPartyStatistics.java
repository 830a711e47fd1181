package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/** A statistics service of the host app that takes some of the SDK's events too. */
public interface IThirdPartyStatistics {
    void execUpload(Context context, String eventName, JSONObject jsonObject);
}
