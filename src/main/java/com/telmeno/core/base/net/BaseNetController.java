package com.telmeno.core.base.net;

import android.content.Context;

/** Base of the SDK's clients of one backend service: its URLs and the builder of its requests. */
public abstract class BaseNetController {

    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context;
    }

    /** The service's name in its URLs; some clients call it their request URL. */
    protected String getServiceName() {
        return getRequestUrl();
    }

    protected String getRequestUrl() {
        return "";
    }

    /** The backend host the service is on. */
    protected String getBaseUrl() {
        return AppIdentity.getHost();
    }

    /** The URL of path in this service on the backend host. */
    protected String buildUrl(String path) {
        return AppIdentity.buildUrl(getBaseUrl(), getServiceName(), path);
    }

    /** The URL of path in this service on host, or on the backend host when host is empty. */
    protected String buildUrl(String host, String path) {
        return AppIdentity.buildUrl(host == null || host.isEmpty() ? getBaseUrl() : host, getServiceName(), path);
    }

    protected RequestBuilder requestBuilder() {
        return RequestBuilder.create(context);
    }
}
