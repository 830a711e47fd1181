/*
 * Groups String constants: a root key and root tag, one value in the nested Tags holder, and
 * twenty-eight numbered values in Keys. Each value is produced by StringDecoder.decode from a pair
 * of byte arrays. Interface fields are implicitly public static final, so each decode runs once,
 * when its interface is initialized. Because the values come from method calls, they are not
 * compile-time constants. Users therefore read them at run time rather than having them inlined,
 * and changing a value needs no recompile of callers.
 */
package unnamed;

public interface Constants2 {

    /**
     * Computed when Constants2 itself is first initialized. Reading a field of Tags or Keys does
     * not trigger that initialization.
     */
    String ROOT_KEY = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});
    String ROOT_TAG = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * A nested interface is a separate type, so its field is decoded on first use of Tags,
     * independently of Constants2 and Keys.
     */
    interface Tags {
        String keyB = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The first read of any key here initializes Keys and runs all twenty-eight decodes together,
     * in declaration order.
     */
    interface Keys {
        String key01 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key04 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key05 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key06 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key07 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key08 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key10 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key11 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key13 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key14 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key15 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key16 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key17 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key18 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key19 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key20 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key21 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key22 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key23 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key24 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key25 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String key26 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key27 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * Last of the twenty-eight. A new key added after it is decoded along with the rest when
         * Keys is initialized.
         */
        String key28 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
