/*
 * Holds string constants, produced by StringDecoder at class load, for an event name and key used
 * elsewhere.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class VipGiftKeys {
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
