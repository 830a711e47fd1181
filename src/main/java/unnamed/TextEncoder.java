/*
 * A static wrapper that forwards text to EncodeUtils.encode and returns its result, timed like the
 * other methods.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.encode.EncodeUtils;

public class TextEncoder {
    
    public static String encode(String text) {
        long __st = System.currentTimeMillis();
try {
        return EncodeUtils.encode(text);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679171L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
}
