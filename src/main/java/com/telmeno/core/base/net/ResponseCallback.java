package com.telmeno.core.base.net;

/** A {@link NetCallback} of a bid request, whose answer may also be taken as the bid's success. */
public interface ResponseCallback<T> extends NetCallback<T> {
    @Override
    default void onResponse(T response) {
        onBidSuccess(response);
    }

    default void onBidSuccess(T response) {
    }
}
