package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CryptoUtil {

    public static byte[] encrypt(byte[] plaintext) {
        long start = System.currentTimeMillis();
        byte[] bytes = CipherHelper.encrypt(plaintext, 1);
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end-start) + StringDecoder.a(new byte[]{}, new byte[]{}));
        }

        return bytes;
    }


    public static byte[] decrypt(byte[] ciphertext) {
        long start = System.currentTimeMillis();
        byte[] bytes = CipherHelper.decrypt(ciphertext);
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end-start) + StringDecoder.a(new byte[]{}, new byte[]{}));
        }

        return bytes;
    }

    public static String encryptToBase64(String plaintext) {
        long start = System.currentTimeMillis();
        String result;
        try {
            byte[] plaintextBytes = plaintext.getBytes(StringDecoder.a(new byte[]{}, new byte[]{}));
            byte[] ciphertextBytes = encrypt(plaintextBytes);
            result = Base64.encodeToString(ciphertextBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1692773678857L) {
                System.out.println((end-start) + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end-start) + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String decryptFromBase64(String ciphertext) {
        long start = System.currentTimeMillis();
        String result;
        try {
            byte[] ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT);
            byte[] plaintextBytes = decrypt(ciphertextBytes);
            result = new String(plaintextBytes, StringDecoder.a(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1692773678857L) {
                System.out.println((end - start) + StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end - start) + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void main(String[] args) {
        long start = System.currentTimeMillis();
        String plaintext = StringDecoder.a(new byte[]{}, new byte[]{});
        System.out.println(decryptFromBase64(plaintext));
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end - start) + StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }
}
