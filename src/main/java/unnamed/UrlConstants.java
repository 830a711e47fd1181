/*
 * Exposes three public URL constants, each decoded once when the class is initialised and shared
 * after that.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class UrlConstants {
    public static final String URL_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}
