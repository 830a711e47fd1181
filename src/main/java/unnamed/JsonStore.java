/*
 * Keeps one JSONObject as text in a PreferencesStore named "json_store", under a key decoded on
 * each call. setValue serialises the object with toString, and getValue parses the stored text
 * back into a new JSONObject.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    private final PreferencesStore store;

    public JsonStore() {
        this.store = new PreferencesStore(AdCore.getContext(),
                "json_store");
    }

    public JSONObject getValue() {
        long start = System.currentTimeMillis();
        JSONObject result; String content = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Nothing stored, whether null or empty, reads as a fresh empty object rather than null.
        if (TextUtils.isEmpty(content)) {
            result = new JSONObject();
        } else {
            JSONObject json = null;
            try {
                json = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = json;
        } long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    public void setValue(JSONObject value) {
        long start = System.currentTimeMillis();
        // value must be non-null, because toString is called on it directly before storing.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value.toString()); long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678718L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
