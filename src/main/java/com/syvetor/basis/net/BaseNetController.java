package com.syvetor.basis.net;

import android.content.Context;

/** A {@link BaseRequester} named after its backend service. */
public abstract class BaseNetController extends BaseRequester {

    protected BaseNetController(Context context) {
        super(context);
    }

    protected abstract String getServiceName();

    @Override
    protected String getTag() {
        return getServiceName();
    }
}
