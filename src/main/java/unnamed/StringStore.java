/*
 * Stores one string in a PreferencesStore named "string_store", under a key that
 * StringDecoder.decode produces on each call. setValue overwrites it, and getValue returns
 * whatever PreferencesStore.getString gives for that key.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

public class StringStore {

    private final PreferencesStore store;

    public StringStore() {
        this.store = new PreferencesStore(AdCore.getContext(),
                "string_store");
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    public void setValue(String value) {
        long start = System.currentTimeMillis();
        // Each call replaces the previous value; only the latest write is kept.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
