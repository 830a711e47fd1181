/*
 * Hands one result of type T back to its caller through onResult.
 */
package com.telmeno.core.adcore.core;

public interface ResultCallback<T> {
    void onResult(T result);
}
