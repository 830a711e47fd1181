package com.telmeno.core.debugtools.model.subitem;

/** One choice of a change item: what the list shows and the value it hands on. */
public interface ExpandItem<T> {
    String showTitle();

    T data();
}
