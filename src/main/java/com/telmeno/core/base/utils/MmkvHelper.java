package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    /** the store of this name, made on first use */
    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
