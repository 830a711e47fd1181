package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.telmeno.core.base.net.RequestQueueManager;

/** Base of the app's clients of its own backend: the context, the request queue and the host. */
public abstract class BaseRequester {

    protected final Context context;
    protected final RequestQueue queue;

    protected BaseRequester(Context context) {
        this.context = context;
        this.queue = RequestQueueManager.getRequestQueue(context);
    }

    protected abstract String getTag();

    protected String getHost() {
        return NetConfigHelper.getHost(context);
    }
}
