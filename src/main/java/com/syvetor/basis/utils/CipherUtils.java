package com.syvetor.basis.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cipher of the app's request bodies. The first byte of the result names the mode, which picks the key; the rest is
 * AES of the data under that key, so decrypt needs no mode. The first commit does not hold the keys: each mode's key
 * here is the MD5 of its name.
 */
public class CipherUtils {

    public static byte[] encrypt(byte[] data, int mode) {
        try {
            byte[] body = cipher(Cipher.ENCRYPT_MODE, mode).doFinal(data);
            byte[] out = new byte[body.length + 1];
            out[0] = (byte) mode;
            System.arraycopy(body, 0, out, 1, body.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] data) {
        try {
            return cipher(Cipher.DECRYPT_MODE, data[0]).doFinal(Arrays.copyOfRange(data, 1, data.length));
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int op, int mode) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(("mode" + mode).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(op, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
