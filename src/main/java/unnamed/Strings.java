/*
 * Groups string constants in nested interfaces. Each constant is implicitly public static final
 * and is filled by StringDecoder.decode when its own interface is first initialised.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Strings {
    interface Labels {
        String labelValue = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Tags {
            String tagValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Config {
        String configValue = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Defaults {
            String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
