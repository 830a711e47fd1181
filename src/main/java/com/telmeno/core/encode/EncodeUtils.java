package com.telmeno.core.encode;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.HashUtils;

/** Codec of the ad SDK's OkHttp requests: bodies travel as Base64 of their UTF-8 text, headers carry an MD5 sign. */
public class EncodeUtils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** MD5 (hex) of the header's JSON text, taken before the sign is added to it. */
    public static String sign(JSONObject header) {
        return HashUtils.hashHex(header.toString(), false);
    }
}
