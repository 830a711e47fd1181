/*
 * Lets a client name its backend service as an endpoint: getServiceName returns getEndpoint, so
 * the inherited buildUrl joins host, endpoint and path.
 */
package com.telmeno.core.base.net;

import android.content.Context;

/** A {@link BaseNetController} whose service is called its endpoint. */
public abstract class BaseNetClient extends BaseNetController {

    protected BaseNetClient(Context context) {
        super(context);
    }

    protected abstract String getEndpoint();

    @Override
    protected String getServiceName() {
        return getEndpoint();
    }

    /**
     * Returns the same URL as buildUrl(url); nothing is added to it here.
     */
    protected String buildSignedUrl(String url) {
        return buildUrl(url);
    }
}
