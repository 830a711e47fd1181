package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/** Says whether an event is dropped before it is stored for upload. */
public interface EventFilter {
    boolean shouldFilter(String eventName, JSONObject json);
}
