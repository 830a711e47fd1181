/*
 * Reads, writes and clears a cached string for a key built from the wallpaper id in a JSONObject.
 * It uses an MMKV instance as the main store and Prefs as a read fallback. Writes go only to MMKV,
 * while clearing removes the entry from both.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonCache {

    private static final String CACHE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The second field of the request is used as the default value. If MMKV is unavailable, or it
     * returns that default, the value is read from Prefs instead. A missing id field yields an
     * empty id through optString.
     */
    public static String readCached(JSONObject jsonObject) {
        String wallpaperId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String newValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvUtils.getMmkv(CACHE_NAME);
        String ret = "";
        if (null != mmkv) {
            ret = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + wallpaperId, newValue);
        }
        // A stored value that happens to equal the default also triggers the Prefs read, so Prefs
        // can override it.
        if (newValue.equals(ret)) { // 值与默认值相同时，再从 Prefs 读取一次
            ret = Prefs.getInstance(AppContext.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + wallpaperId, newValue);
        }
        return ret;
    }

    /**
     * Returns MMKV's own encode result, or false when no MMKV instance is available. Nothing is
     * written to Prefs.
     */
    public static boolean writeCached(JSONObject jsonObject) {
        String wallpaperId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String response = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvUtils.getMmkv(CACHE_NAME);
        if (null != mmkv) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + wallpaperId, response);
        }
        return false;
    }

    public static void clearCached(JSONObject jsonObject) {
        String wallpaperId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvUtils.getMmkv(CACHE_NAME);
        if (null != mmkv) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + wallpaperId);
        }
        // readCached falls back to Prefs, so the value goes there too
        Prefs.getInstance(AppContext.getContext()).remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + wallpaperId).apply();
    }

}
