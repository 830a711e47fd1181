/*
 * Holds string constants, each computed once when its interface is initialized by passing a pair
 * of byte arrays to StringDecoder.decode. Callers read the decoded values through the constant
 * names, and the nested StringKeys interface groups eight more of them.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 常量定义都使用字符串
 *
 */
public interface VipGiftConfig {

    String ROOT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static interface StringKeys {

        String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String FOURTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String FIFTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String SIXTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String SEVENTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String EIGHTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
