/*
 * Exposes one decoded string constant, keyPrefix.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface CacheKeys {

    interface Strings {
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
