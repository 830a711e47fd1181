package com.syvetor.vipgift;

import java.nio.charset.StandardCharsets;

/** Turns the byte arrays that stand for the code's strings back into text; the key is not applied. */
public class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
