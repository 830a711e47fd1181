/*
 * Single instance over MMKV. initialize must run once before getMmkv, which opens or reuses the
 * store named by its id.
 */
package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

/** The app's MMKV storage. */
public final class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        MMKV.initialize(AppContext.getContext());
    }

    public MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
