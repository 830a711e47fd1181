package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/** The SDK's MMKV stores, one per name. */
public class MmkvHelper {

    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
