/*
 * Keeps one Volley queue for the process, created on first use. It is built from the first
 * caller's application context, and later calls reuse it whatever context they pass.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The one Volley queue of the SDK's requests. */
public class RequestQueueManager {

    private static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
