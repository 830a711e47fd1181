/*
 * Holds shared constants in three nested interfaces: the integer states 0, 1 and 2, and string
 * constants whose values StringDecoder.decode produces when each interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AppConstants2 {
    interface StateConstants {
        /**
         * The three states are distinct ints, so callers can compare a stored state with == or
         * switch on it.
         */
        int stateIdle = 0;
        int stateLoading = 1;
        int stateDone = 2;
    }

    interface LabelConstants {
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringConstants {
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
