/*
 * Maps an integer event type to an event name and reports it through the Sensors Data SDK as a
 * one-property JSON object. In debug mode the formatted payload is also logged.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class StatTracker {

    /**
     * Any type other than 0, 1 or 2 leaves the name empty, so nothing is sent.
     */
    public static void trackEvent(int eventType) {
        String eventName = "";
        switch (eventType) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        // A JSONException from put is swallowed, so tracking never throws into the caller.
        if (!TextUtils.isEmpty(eventName)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                sendEvent(jsonObject);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Every event goes out under one fixed SDK event name; the debug check only decides whether to
     * log it.
     */
    private static void sendEvent(JSONObject eventJson) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
        if (AppInfoProvider.isDebugMode()) {
            LogUtils2.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(eventJson.toString()));
        }
    }
}
