package com.syvetor.basis.net;

import com.android.volley.Request;

/** A request on its way, which its caller may cancel. */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle wrap(Request<?> request) {
        return new RequestHandle(request);
    }
}
