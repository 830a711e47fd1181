/*
 * Starts the host's configured launch activity when the JSON action string has "action" equal to
 * "launch", and then reports the action as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;

public class LaunchActivityAction extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        long startTime = System.currentTimeMillis();
        boolean handled = false;
        try {
            JSONObject jsonObject = new JSONObject(action);
            String actionValue = jsonObject.optString("action");
            if (!TextUtils.isEmpty(actionValue) && actionValue.equals("launch")) {
                if (AdCore.getParams() != null && AdCore.getParams().getLaunchActivityClass() != null) {
                    Intent intent = new Intent(context, AdCore.getParams().getLaunchActivityClass());
                    // The new-task flag is required because the given context need not be an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Handled is true even when no parameters or launch class are configured and
                // nothing is started.
                handled = true;
            }
        } catch (Exception e) {
            // A parse failure or a failing startActivity reports false.
            handled = false;
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1692773678635L) {
            System.out.println(executionTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handled;
    }
}
