package com.telmeno.core.base.common;

/** An event of a type with its data. */
public class BaseEvent<T> {
    private int type;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
