/*
 * Holds three string constants, secretA to secretC, each decoded at interface initialization.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface SecretKeys {
    String secretA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secretB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secretC = StringDecoder.decode(new byte[]{}, new byte[]{});
}
