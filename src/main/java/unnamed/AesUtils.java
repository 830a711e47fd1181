/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding, using a 16-character
 * string as the key, and carries the ciphertext as text through Codec's encoder and decoder. Both
 * methods return an empty string when the key is null or not 16 characters, after printing a
 * message. They also return an empty string when any crypto or decoding exception is caught.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

  public static String encrypt(String key, String cleartext) {
    long start = System.currentTimeMillis();
    String retval = "";
    if (key == null) {
      System.out.print(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else if (key.length() != 16) {
      System.out.print(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      try {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
            new SecretKeySpec(key.getBytes(), "AES"));
            byte[] bytes = cipher.doFinal(cleartext.getBytes());
        retval = Codec.getEncoder().withOptions().encodeToString(bytes);
      } catch (Exception e) {
      }
    }
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    if (elapsed > 1692773679010L) {
      System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return retval;
  }

  /**
   * Takes the ciphertext first and the key second, the reverse of encrypt's order; a wrong key or
   * altered text usually fails padding in doFinal and yields an empty string.
   */
  public static String decrypt(String encrypted, String key) {
    long start = System.currentTimeMillis();
    String retval = "";
    if (key == null) {
      System.out.print(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else if (key.length() != 16) {
      System.out.print(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      try {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] original = cipher.doFinal(Codec.getDecoder().decode(encrypted));
        retval = new String(original, StandardCharsets.UTF_8.name());
      } catch (Exception e) {
      }
    }
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    if (elapsed > 1692773679010L) {
      System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return retval;
  }
}
