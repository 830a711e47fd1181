package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import org.json.JSONObject;

import unnamed.JsonConsumer;
import unnamed.PeriodicStatFlusher;
import unnamed.StatRecorder;
import unnamed.StatsRequest;

/**
 * The statistics sink: events are stored and batched by a {@link PeriodicStatFlusher}, and each batch it hands back
 * is posted to the backend's statistics service; a batch the backend does not take goes back to the store, whole.
 */
public class StatCacheNetController extends StatsRequest implements StatRecorder, JsonConsumer {

    private final PeriodicStatFlusher flusher;

    public StatCacheNetController(Context context) {
        super(context);
        flusher = new PeriodicStatFlusher(this);
    }

    @Override
    public void record(String eventName, JSONObject content) {
        flusher.record(eventName, content);
    }

    @Override
    public void flush() {
        flusher.flush();
    }

    @Override
    public void accept(JSONObject batch) {
        postJson(batch, response -> { }, error -> flusher.accept(batch));
    }
}
