/*
 * Reports a one-time first-open event to an analytics endpoint and keeps a counter, both backed by
 * MMKV so they survive restarts. A single instance loads the counter and the sent flag from
 * storage when it is first created. increment and setSent update memory and storage together.
 * reportFirstOpen sets the flag in memory before posting. The success callback then persists the
 * flag, while the error callback clears it in memory only, so a later call retries.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirstOpenReporter {

    /**
     * Keys under which increment and setSent write their values.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * In-memory copies of the stored values, kept in atomics so that callers and callbacks see
     * each other's updates.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean sent = new AtomicBoolean(false);

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, without explicit
     * locking.
     */
    private static class InstanceHolder {
        private static final FirstOpenReporter INSTANCE = new FirstOpenReporter();
    }

    /**
     * Missing entries default to 0 and false, so a fresh install starts uncounted and unsent.
     */
    private FirstOpenReporter() {
        MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        sent.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static FirstOpenReporter getInstance() {
        long t = System.currentTimeMillis();
        FirstOpenReporter retValue = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValue;
    }

    public long getCount() {
        long t = System.currentTimeMillis();
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long retValue = counter.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValue;
    }

    public void increment() {
        long t = System.currentTimeMillis();
        // Increments in memory first and then persists the resulting value; for example, 3 becomes
        // 4 and 4 is stored.
        long count = counter.incrementAndGet();
        MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(counterKey, count);
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isSent() {
        long t = System.currentTimeMillis();
        boolean retValue = sent.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retValue;
    }

    public void setSent(boolean sent) {
        long t = System.currentTimeMillis();
        // Memory is updated before storage, and both end up holding the given value.
        this.sent.set(sent);
        MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, sent);
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 尚未上报时，上报到神策
     */
    public void reportFirstOpen() {
        long t = System.currentTimeMillis();
        // Setting the flag before posting stops a second call, made while the request is in
        // flight, from posting again; two calls in a row send one event.
        if (!getInstance().isSent()) {
            sent.set(true);
            // 上报数据
            JSONObject posObj = new JSONObject();
            try {
                posObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                com.telmeno.core.sensorsdata.SensorsDataRequest.getInstance().postEvent(posObj, FirstOpenReporter::onReportSuccess, this::onReportError);
            } catch (JSONException e) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failure to build the JSON propagates unchecked and leaves the in-memory flag
                // set to true.
                throw new RuntimeException(e);
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void onReportSuccess(JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        // Only a confirmed post makes the flag persistent.
        getInstance().setSent(true);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportError(VolleyError volleyError) {
        long t = System.currentTimeMillis();
        // Clears the flag in memory only; storage was never written, so a later reportFirstOpen
        // posts again.
        sent.set(false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1692773678561L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
