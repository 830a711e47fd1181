/*
 * Holds one default text value, computed once when Defaults is first used.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 存放常量
 */
public interface Constants {

    interface Defaults {
        String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
