package com.telmeno.core.adcore.core;

/** An optional hook the app may hand to the SDK at start; the app hands none. */
public interface b {
}
