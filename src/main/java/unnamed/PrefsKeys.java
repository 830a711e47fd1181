/*
 * Holds one string constant, prefsName, decoded once at interface initialization.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface PrefsKeys {
    String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
