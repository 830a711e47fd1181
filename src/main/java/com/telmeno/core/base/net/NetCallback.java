package com.telmeno.core.base.net;

/** The answer of a backend request (the bidding clients): the parsed response, or why there is none. */
public interface NetCallback<T> {
    void onResponse(T response);

    default void onError(String message) {
    }

    default void onSuccess(T response) {
        onResponse(response);
    }

    default void onFail(String message) {
        onError(message);
    }
}
