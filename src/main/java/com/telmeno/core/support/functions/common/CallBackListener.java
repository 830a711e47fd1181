/*
 * Receives the successful result of type T from a support request.
 */
package com.telmeno.core.support.functions.common;

public interface CallBackListener<T> {
    void onSuccess(T result);
}
