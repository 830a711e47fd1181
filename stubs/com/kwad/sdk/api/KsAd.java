// Stand-in of the Kuaishou ad SDK (com.kwad.sdk), not the real SDK: plain, no network.
// What every loaded ad of the stand-in holds: its scene, its extra info, and its price (ecpm, in cents) when the
// scene carries a server-side bid response.
package com.kwad.sdk.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class KsAd {
    final KsScene scene;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    KsAd(KsScene scene) {
        this.scene = scene;
        mediaExtraInfo.put("llsid", UUID.randomUUID().toString());
        mediaExtraInfo.put("posId", scene.getPosId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public int getECPM() {
        if (TextUtils.isEmpty(scene.getBidResponse())) {
            return 0;
        }
        try {
            return (int) findEcpm(new JSONObject(scene.getBidResponse()));
        } catch (JSONException e) {
            return 0;
        }
    }

    /** The first "ecpm" value in the bid response, depth first. */
    private static long findEcpm(Object node) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            if (object.has("ecpm")) {
                return object.optLong("ecpm");
            }
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                long found = findEcpm(object.opt(keys.next()));
                if (found > 0) {
                    return found;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                long found = findEcpm(array.opt(i));
                if (found > 0) {
                    return found;
                }
            }
        }
        return 0;
    }
}
