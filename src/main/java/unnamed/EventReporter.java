/*
 * Builds small JSON payloads of timing and status fields and sends each under a decoded event name
 * through AdCore.report. reportLongAndInt carries an elapsed time and a status code,
 * reportIntAndLong a success flag, a code and an elapsed time; DeviceIdProvider passes -1 as the
 * code when no source status applies.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    public static void reportLongAndInt(boolean flag, long elapsed, int code) {
        long s = System.currentTimeMillis();
        JSONObject p = new JSONObject();
        try {
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCore.report(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        long t = System.currentTimeMillis() - s;
        if (t > 1692773678713L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportIntAndLong(boolean success, int code, long elapsed) {
        long s = System.currentTimeMillis();
        JSONObject p = new JSONObject();
        try {
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCore.report(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        long t = System.currentTimeMillis() - s;
        if (t > 1692773678713L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String selectLabel(int key) {
        long s = System.currentTimeMillis();
        // Key 1 picks the first string; any other value, including 0 or a negative number, picks
        // the second.
        String result = key == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long t = System.currentTimeMillis() - s;
        if (t > 1692773678713L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
