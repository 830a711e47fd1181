/*
 * Holds four string constants, each decoded once when the Keys interface is initialized; interface
 * fields are implicitly public static final.
 */
package unnamed;

public interface Constants3 {

    interface Keys {

        String key1 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key2 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key3 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key4 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
