/*
 * Holds one default string constant, decoded once when the nested interface is first used.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Keys {
    interface Defaults {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
