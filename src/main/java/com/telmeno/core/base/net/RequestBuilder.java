/*
 * Builder for NetRequest that takes its queue from RequestQueueManager, so each request it builds
 * lands on the one shared Volley queue.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import org.json.JSONObject;

/** Builder of a {@link NetRequest}. */
public class RequestBuilder extends BaseNetRequest.BaseBuilder<JSONObject> {

    protected RequestBuilder(Context context) {
        super(context, RequestQueueManager.getRequestQueue(context));
    }

    public static RequestBuilder create(Context context) {
        return new RequestBuilder(context);
    }

    @Override
    public NetRequest build() {
        return new NetRequest(this);
    }
}
