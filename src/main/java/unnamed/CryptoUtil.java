/*
 * Wraps CipherUtils byte encryption and decryption, and adds string helpers that pass text through
 * UTF-8 and Base64 around those byte calls. encryptToBase64 runs UTF-8 bytes, then encrypt, then
 * Base64 text, and decryptFromBase64 runs the same steps in reverse. Each method times itself with
 * the wall clock and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CryptoUtil {

    public static byte[] encrypt(byte[] plaintext) {
        long start = System.currentTimeMillis();
        // The fixed second argument 1 is passed to CipherUtils.encrypt, while decrypt takes only
        // the data.
        byte[] bytes = CipherUtils.encrypt(plaintext, 1);
        long end = System.currentTimeMillis();
        // Elapsed milliseconds are compared with a fixed threshold, and the timing line is printed
        // only above it.
        if (end - start > 1692773678857L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bytes;
    }


    public static byte[] decrypt(byte[] ciphertext) {
        long start = System.currentTimeMillis();
        byte[] bytes = CipherUtils.decrypt(ciphertext);
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bytes;
    }

    public static String encryptToBase64(String plaintext) {
        long start = System.currentTimeMillis();
        String result;
        try {
            // Encoding as UTF-8 matches the UTF-8 decoding in decryptFromBase64, so a round trip
            // yields the same string.
            byte[] plaintextBytes = plaintext.getBytes("UTF-8");
            byte[] ciphertextBytes = encrypt(plaintextBytes);
            // Base64.DEFAULT inserts line breaks, which Base64.decode with DEFAULT accepts when
            // reading the text back.
            result = Base64.encodeToString(ciphertextBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1692773678857L) {
                System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // On encoding failure the caller gets null rather than an exception, after the same
            // timing check.
            return null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String decryptFromBase64(String ciphertext) {
        long start = System.currentTimeMillis();
        String result;
        try {
            // Only UnsupportedEncodingException is caught, so malformed Base64 makes Base64.decode
            // throw IllegalArgumentException out of this method.
            byte[] ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT);
            byte[] plaintextBytes = decrypt(ciphertextBytes);
            result = new String(plaintextBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1692773678857L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void main(String[] args) {
        long start = System.currentTimeMillis();
        String plaintext = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Prints the decrypted text of a built-in Base64 string, or null if decoding as UTF-8
        // fails.
        System.out.println(decryptFromBase64(plaintext));
        long end = System.currentTimeMillis();
        if (end - start > 1692773678857L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
