package com.telmeno.core.base.net;

/** The answer of a request to the backend: its parsed result, or why it failed. */
public interface NetCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
