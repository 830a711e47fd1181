/*
 * Keeps one value, set once by the constructor and never changed.
 */
package com.telmeno.core.base.common;

/** Holds one value. */
public class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
