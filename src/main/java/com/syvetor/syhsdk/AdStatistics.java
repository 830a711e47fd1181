/*
 * Receives the ad core's statistics events and passes on only the event names listed in EVENTS,
 * with their JSON payload, to the app's statistics service.
 */
package com.syvetor.syhsdk;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AdStatistics implements IThirdPartyStatistics {

    /**
     * 需要通过SDK 上调统计的事件名称
     */
    private final static List<String> EVENTS = Arrays.asList(new String[]{});

    @Override
    public void execUpload(Context context, String eventName, JSONObject jsonObject) {
        // Exact, case-sensitive match through List.contains; every other name is dropped, and the
        // context is not used.
        if (EVENTS.contains(eventName)) {
            ComponentProvider.getInstance().getStatisticsService().track(eventName, jsonObject);
        }
    }
}
