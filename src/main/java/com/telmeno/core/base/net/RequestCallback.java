package com.telmeno.core.base.net;

/** Result of a typed request (BaseRequest). */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
