package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands an event on to each statistics service of the host app that the SDK was given. */
public class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();
    private final List<IThirdPartyStatistics> services = new CopyOnWriteArrayList<>();

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void add(IThirdPartyStatistics service) {
        services.add(service);
    }

    public void execUpload(Context context, String eventName, JSONObject params) {
        for (IThirdPartyStatistics service : services) {
            service.execUpload(context, eventName, params);
        }
    }
}
