package com.telmeno.core.base.net;

/** Hands a typed request's result to its callback. */
public class CallbackDispatcher {

    @SuppressWarnings("unchecked")
    public static <T> void dispatchSuccess(RequestCallback callback, T result) {
        callback.onSuccess(result);
    }

    public static void dispatchError(RequestCallback callback, String message) {
        callback.onFailure(message);
    }
}
