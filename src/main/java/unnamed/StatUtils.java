/*
 * Static helpers shared by the statistics code: building an upload payload from cached Stat rows,
 * reading event names back out of such a payload, creating Stat rows from recorded events, and
 * starting handler threads. createStat fills the fields that buildUploadJson later reads: the
 * event name, a per-stat id, the content as a JSON string and the cache time. buildUploadJson
 * stamps the whole batch with one request id and upload time. parseEventNames reads the same
 * "list" and "event" keys that buildUploadJson writes.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.IdUtils;
import com.telmeno.core.base.utils.TimeUtils;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * Payload shape: {list:[{event, sessionId, properties:{...content, requestId, uploadTime,
     * sessionId}, cacheTime}]}. "list" is put only after every stat is built, so one malformed
     * content string makes the whole batch return null; an empty stats list gives a non-null
     * object with an empty list.
     */
    public static JSONObject buildUploadJson(List<Stat> stats, long uploadTime) {
        long startDecode = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Read once so every entry's cacheTime uses the same now, and one requestId is shared
            // by the whole batch.
            long currentTimestamp = TimeUtils.now();
            String requestId = IdUtils.generateId();
            for (Stat stat : stats) {
                JSONObject oneJson = new JSONObject();
                String decode = "event";
                oneJson.put(decode, stat.eventName);
                decode = "sessionId";
                oneJson.put(decode, stat.sessionId);
                JSONObject extJson;
                // Null or empty content, which createStat stores as the empty string, becomes an
                // empty properties object; any other string must parse as a JSON object or the
                // batch fails.
                if (TextUtils.isEmpty(stat.content)) {
                    extJson = new JSONObject();
                } else {
                    extJson = new JSONObject(stat.content);
                }

                decode = "requestId";
                // These puts overwrite any same-named keys already present in the event's content.
                extJson.put(decode, requestId);
                decode = "uploadTime";
                extJson.put(decode, uploadTime);
                decode = "sessionId";
                extJson.put(decode, stat.sessionId);
                decode = "properties";
                oneJson.put(decode, extJson);
                decode = "cacheTime";
                // Age of the stat at build time. Example: cached at 1000 with now at 4000 gives
                // cacheTime 3000.
                oneJson.put(decode, currentTimestamp - stat.statCacheTime);
                jsonArray.put(oneJson);
            }
            String decode = "list";
            json.put(decode, jsonArray);
        } catch (JSONException e) {
            log(StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + e);
        }
        String decode = "list";
        // "list" is missing only when the try block threw before its last put, which is how a JSON
        // failure turns into a null return.
        if (json.has(decode)) {
            long jdTime = System.currentTimeMillis() - startDecode;
            long limitTime = 1692773679162L;
            if (jdTime > limitTime) {
                String byteDecode = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                System.out.println((jdTime) + byteDecode);
            }
            return json;
        }
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, for a null payload or a missing or empty list; otherwise it
     * gives one name per entry in array order, with "" for an entry lacking "event".
     */
    public static List<String> parseEventNames(JSONObject json) {
        long startDecode = System.currentTimeMillis();
        if (json == null) {
            long jdTime = System.currentTimeMillis() - startDecode;
            long limitTime = 1692773679162L;
            if (jdTime > limitTime) {
                String byteDecode = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                System.out.println((jdTime) + byteDecode);
            }
            return null;
        }
        JSONArray array = json.optJSONArray("list");
        if (array == null || array.length() == 0) {
            long jdTime = System.currentTimeMillis() - startDecode;
            long limitTime = 1692773679162L;
            if (jdTime > limitTime) {
                String byteDecode = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                System.out.println((jdTime) + byteDecode);
            }
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i).optString("event"));
        }
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
        return list;
    }

    /**
     * Same as createHandlerWithCallback with no callback, so only posted Runnables do any work on
     * the new thread.
     */
    public static Handler createHandler(String name) {
        long startDecode = System.currentTimeMillis();
        Handler res = createHandlerWithCallback(name, null);
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
        return res;
    }

    public static Handler createHandlerWithCallback(String name, Handler.Callback callback) {
        long startDecode = System.currentTimeMillis();
        // Each call starts a new thread, and getLooper waits until that thread's looper is ready,
        // so the returned Handler can post at once.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
        return handler;
    }

    public static Stat createStat(String eventName, JSONObject content) {
        long startDecode = System.currentTimeMillis();
        Stat stat = new Stat();
        // Each stat gets its own newly generated id, which buildUploadJson sends as sessionId both
        // on the entry and inside its properties.
        stat.sessionId = IdUtils.generateId();
        stat.eventName = eventName;
        // Null content is stored as the empty string, which buildUploadJson turns into an empty
        // properties object.
        stat.content = null == content ? "" : content.toString();
        // buildUploadJson later subtracts this time from its own timestamp to produce cacheTime.
        stat.statCacheTime = TimeUtils.now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
        return stat;
    }

    /**
     * Callers such as PeriodicStatFlusher.onStateChanged and the error path in buildUploadJson
     * still build their message strings before calling.
     */
    public static void log(String msg) {
        long startDecode = System.currentTimeMillis();
        // the message is discarded
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

}
