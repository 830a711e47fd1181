package com.telmeno.core.base.net;

import android.content.Context;

/** Base of the SDK's clients of one backend service: its URLs and the builder of its requests. */
public abstract class BaseNetController {

    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context;
    }

    protected abstract String getServiceName();

    /** The URL of path in this service on the backend host. */
    protected String buildUrl(String path) {
        return AppIdentity.buildUrl(AppIdentity.getHost(), getServiceName(), path);
    }

    /** The URL of path in this service on host, or on the backend host when host is empty. */
    protected String buildUrl(String host, String path) {
        return AppIdentity.buildUrl(host == null || host.isEmpty() ? AppIdentity.getHost() : host, getServiceName(), path);
    }

    protected RequestBuilder requestBuilder() {
        return RequestBuilder.create(context);
    }
}
