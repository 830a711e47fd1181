/*
 * Routes a JSON action string whose "action" is "general_dialog" to the support service's general
 * dialog. It passes the type, the param and a scene built from two fields of the "data" object.
 * The result tells whether the dialog was launched; any other action, a missing "data" object,
 * malformed JSON or a failing call yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class GeneralDialogAction extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        long lastTime = System.currentTimeMillis();
        boolean handled = false;
        try {
            // A string that is not a JSON object throws here and is caught below, leaving handled
            // false.
            JSONObject jsonObject = new JSONObject(action);
            String actionValue = jsonObject.optString("action");
            if (!TextUtils.isEmpty(actionValue) && actionValue.equals("general_dialog")) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                if (jsonObject1 != null) {
                    // optInt gives 0 and optString gives an empty string when a field is absent,
                    // so a bare {"action":"general_dialog","data":{}} still launches type 0 with
                    // an empty param.
                    int dialogType = jsonObject1.optInt("type");
                    String param = jsonObject1.optString("param");

                    String posId = jsonObject1.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String source = jsonObject1.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SceneAdPath scene = new SceneAdPath(posId, source);

                    ISupportService supportService = ServiceLocator.getService(ISupportService.class);
                    supportService.LaunchGeneralDialog(context, dialogType, param, scene);
                    // Set only after the launch call returns, so an exception from the locator or
                    // the service keeps the result false.
                    handled = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Elapsed time is printed only when it exceeds a fixed constant; the returned flag never
        // depends on it.
        long executionTime = System.currentTimeMillis() - lastTime;
        if (executionTime > 1692773678635L) {
            System.out.println(executionTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

}
