/*
 * Keeps one boolean flag in a PreferencesStore named "boolean_store", opened with the context
 * AdCore supplies. getValue and setValue read and write a single entry whose key
 * StringDecoder.decode produces on each call.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

public class BooleanStore {

    private final PreferencesStore store;

    public BooleanStore() {
        this.store = new PreferencesStore(AdCore.getContext(),
                "boolean_store");
    }

    public boolean getValue() {
        long start = System.currentTimeMillis();
        // An entry that was never written reads as true, so the flag counts as set until setValue
        // stores false.
        boolean result = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    public void setValue(boolean value) {
        long start = System.currentTimeMillis();
        // Each call overwrites the same single entry, so the last value written is what getValue
        // returns.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
