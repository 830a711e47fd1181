package com.telmeno.core.base.common;

/**
 * A code with an optional value that goes with it.
 */
public class CodeHolder<T> {
    private final int code;
    private final T value;

    public CodeHolder(int code) {
        this(code, null);
    }

    public CodeHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public T getValue() {
        return value;
    }
}
