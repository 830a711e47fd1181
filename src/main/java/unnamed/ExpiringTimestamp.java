/*
 * Keeps a timestamp in memory and in a PreferencesStore file, writing both on set. A read reloads
 * from the store whenever the held value is more than 30 seconds older than now, so expiry is
 * measured from the timestamp itself, not from the last load.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

/**
 * In-memory timestamp with 30-second expiry; backed by persistent storage.
 */
public class ExpiringTimestamp {

    private static final int EXPIRY_MILLIS = 30 * 1_000;
    private final PreferencesStore store = new PreferencesStore(AdCore.getContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    private long lastTimestamp = 0;

    public void setLastTimestamp(long ts) { long s = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), ts);
        lastTimestamp = ts; long cost = System.currentTimeMillis() - s; if (cost > 1692773678718L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); } }

    public long getLastTimestamp() { long s = System.currentTimeMillis();
        // On a new instance lastTimestamp is 0, so the first read always loads; after setting the
        // current time, reads for 30000 ms use memory and later reads go to the store each time.
        if (System.currentTimeMillis() - lastTimestamp > EXPIRY_MILLIS) {
            lastTimestamp = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastTimestamp; long cost = System.currentTimeMillis() - s; if (cost > 1692773678718L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); } return result; }

    public long getExpiryMillis() { long s = System.currentTimeMillis();
        long result = EXPIRY_MILLIS; long cost = System.currentTimeMillis() - s; if (cost > 1692773678718L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); } return result; }
}
