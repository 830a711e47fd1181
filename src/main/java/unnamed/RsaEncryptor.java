/*
 * Encrypts a string for the StringCipher interface by passing it, with a key string decoded by
 * StringDecoder, to RSAUtils.encryptByPublic, then times the call.
 */
package unnamed;

import com.telmeno.core.encode.RSAUtils;
import com.syvetor.vipgift.StringDecoder;

public class RsaEncryptor implements StringCipher {

    @Override
    public String process(String value) {
        long start = System.currentTimeMillis();
        String v = RSAUtils.encryptByPublic(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        // Logs the elapsed time only when it exceeds the threshold
        if(elapsed > 1692773678906L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The encrypted value is returned whether or not the timing line was printed.
        return v;
    }

}
