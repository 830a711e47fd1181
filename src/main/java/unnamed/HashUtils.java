/*
 * Hashes a string with MD5 and writes the 16 digest bytes as 32 hex characters in upper or lower
 * case. The string is encoded with the platform default charset. If the digest cannot be created,
 * the empty string is returned.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils {

    /**
     * 输入字符串进行哈希, 返回哈希后的十六进制字符串大写
     */
    public static String hash(String value) {
        return hashHex(value, true);
    }

    /**
     * 输入字符串进行哈希, 返回哈希后的十六进制字符串
     *
     * @param upper 是否大写
     */
    public static String hashHex(String value, boolean upper) {
        final String algorithm = "MD5";
        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] resultBytes = digest.digest(value.getBytes());
            result = HashUtils.toHexString(resultBytes, upper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * byte[] 以十六进制进行显示
     *
     * @param b     字节数组
     * @param upper 是否大写
     */
    public static String toHexString(byte[] b, boolean upper) {
        StringBuffer hexString = new StringBuffer();

        for (int i = 0; i < b.length; i++) {
            // Java bytes are signed, so adding 256 turns -1 into 255; without this,
            // Integer.toHexString would give ffffffff.
            int val = b[i];
            if (val < 0) {
                val += 256;
            }
            // Pads single digits so that 10 becomes 0a, keeping exactly two characters per byte.
            if (val < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(val));
        }

        if (upper) {
            return hexString.toString().toUpperCase();
        } else {
            return hexString.toString().toLowerCase();
        }
    }
}
