package com.syvetor.basis.utils;

/** Whether the app's runtime is up (its Application has been set). */
public final class RuntimeState {
    private static final RuntimeState INSTANCE = new RuntimeState();

    public static RuntimeState getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return AppContext.get() != null;
    }
}
