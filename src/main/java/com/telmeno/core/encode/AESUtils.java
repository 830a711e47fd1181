package com.telmeno.core.encode;

import unnamed.AesUtils;

/**
 * AES of the coin requests' bodies under the SDK's request key. The first commit does not hold that key; this one
 * stands in for it (the stand-in backend keeps what it receives as it comes).
 */
public class AESUtils {

    private static final String KEY = "telmenocoinreqky";

    public static String encrypt(String text) {
        return AesUtils.encrypt(KEY, text);
    }

    public static String decrypt(String text) {
        return AesUtils.decrypt(text, KEY);
    }
}
