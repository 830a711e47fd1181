/*
 * Computes lowercase hexadecimal MD5 digests, either of a whole file's bytes read through a
 * read-only memory map or of a string's bytes. `hash` and `toHex` share `byteToHex`, which looks
 * up each nibble in `HEX_DIGITS`. `fileHash` formats the digest through `BigInteger` instead.
 * Failures are caught and print a stack trace. `fileHash` then returns null, and `hash` returns
 * what it last held. Each method times itself and prints the elapsed milliseconds only past a
 * fixed limit.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * 文件名：FileHashUtils
 *
 */
public class FileHashUtils {


    /**
     * 计算文件摘要
     * @param file 文件
     * @return 文件摘要的十六进制串
     */
    public static String fileHash(File file){
        long startTime = System.currentTimeMillis();
        String result = null;
        FileInputStream fileInputStream = null;
        try {
            MappedByteBuffer byteBuffer = null;
            // The whole file, from offset 0 to `file.length()`, is mapped. An empty file maps an
            // empty buffer, and the digest of empty input is still produced. Sizes above
            // `Integer.MAX_VALUE` make `map` throw, and the method then returns null.
            fileInputStream = new FileInputStream(file);
            FileChannel fileChannel = fileInputStream.getChannel();
            byteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            byte[] digest = messageDigest.digest();
            // Signum 1 reads the 16 digest bytes as a positive number. Leading zero bytes vanish
            // from the value, so `%032x` pads back to the full 32 hex characters.
            BigInteger bigInteger = new BigInteger(1, digest);
            result = String.format("%032x", bigInteger);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is null when opening failed, so only a stream that was opened gets
                // closed. Closing it also closes the channel it gave out.
                if(fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are printed with a decoded suffix only when they exceed this fixed
        // limit. The same check closes most methods in both files.
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Index i holds the lowercase character for nibble value i, 0 through 15.
     */
    private static final String[] HEX_DIGITS={"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    public static String hash(String message) {
        long startTime = System.currentTimeMillis();
        String res = null;
        try{
            // 摘要算法不可用时返回输入的副本
            res = new String(message);
            res =toHex(MessageDigest.getInstance("MD5").digest(res.getBytes()));
        }catch(Exception e){
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Appends two characters per byte, so a 16-byte MD5 digest yields 32 characters. A null array
     * is not guarded and throws.
     */
    public static String toHex(byte[] b){//二進制轉字符串
        long startTime = System.currentTimeMillis();
        StringBuffer buf =new StringBuffer();
        for(int i=0;i<b.length;i++){
            buf.append(byteToHex(b[i]));
        }
        String s = buf.toString();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
    private static String byteToHex(byte b){
        int n=b;
        long startTime = System.currentTimeMillis();
        // Java bytes are signed, and this maps -128..-1 onto 128..255. For example, byte -1
        // becomes 255, then d1 = 15 and d2 = 15, giving "ff". Byte 10 gives d1 = 0 and d2 = 10,
        // giving "0a".
        if(n<0){
            n=256+n;
        }
        int d1=n/16;
        int d2=n%16;
        String s = HEX_DIGITS[d1]+ HEX_DIGITS[d2];
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


}
