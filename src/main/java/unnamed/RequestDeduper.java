/*
 * Filters out duplicate match-record reports before handing them to EventRequester. A record is
 * skipped if its key is flagged in the MMKV store from an earlier success, or is still in
 * pendingKeys waiting for a response. Otherwise the key is marked pending and the request is sent.
 * Success stores the key and clears it from pending, while failure only clears it, so the record
 * can be submitted again later.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.StorageManager;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduper {
    // MMKV store holding the keys of records already reported
    private static final String storeName = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    /**
     * Keys of requests sent but not yet answered, kept in memory only, so they are lost on restart
     * while the MMKV flags remain.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();
    private static volatile RequestDeduper instance;

    private RequestDeduper() {
    }

    public static RequestDeduper getInstance() {
        if (instance == null) {
            synchronized (RequestDeduper.class) {
                if (instance == null) {
                    instance = new RequestDeduper();
                }
            }
        }
        return instance;
    }

    // Submit match record for network reporting, skipping if already reported
    public void submit(MatchRecord record) {
        // The key is the owner followed directly by the test name, e.g. owner "u1" and test "t2"
        // give "u1t2". match is not part of the key, so records that differ only in match count as
        // duplicates.
        String compoundKey = record.owner + record.testName;

        try {
            MMKV mmkv = StorageManager.getInstance().getMmkv(storeName);
            // If the store is unavailable, the stored check is skipped and only in-flight
            // duplicates are filtered.
            if (mmkv != null && mmkv.decodeBool(compoundKey)) {
                LogUtils2.print(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (pendingKeys.contains(compoundKey)) {
                LogUtils2.print(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Marked pending before the request is sent, so a second submit during the round trip
            // is skipped.
            pendingKeys.add(compoundKey);

            LogUtils2.print(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            EventRequester.getInstance().postEvent(record,
                response -> onSuccess(compoundKey, record, response),
                error -> onError(record, compoundKey, error));
        } catch (Exception e) {
            LogUtils2.print(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            // If postEvent throws, the pending mark is released here so the same record can be
            // submitted again.
            pendingKeys.remove(compoundKey);
        }
    }

    private void onSuccess(String compoundKey, MatchRecord record, JSONObject response) {
        MMKV mmkv = StorageManager.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            // Storing true makes later submits of this key return early, even after a restart, as
            // long as the store is available.
            mmkv.encode(compoundKey, true);
        }
        LogUtils2.print(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingKeys.remove(compoundKey);
    }

    private void onError(MatchRecord record, String compoundKey, VolleyError error) {
        LogUtils2.print(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // Only the pending mark is cleared, so a later submit of the same record is sent again.
        pendingKeys.remove(compoundKey);
    }
}
