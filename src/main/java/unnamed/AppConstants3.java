/*
 * Holds a decoded key name and a fixed offset constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AppConstants3 {
    interface Settings2 {

        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Evaluates to 100000 (0 + 100000).
         */
        int portOffset = Integer.parseInt("0") + 100000;
    }
}
