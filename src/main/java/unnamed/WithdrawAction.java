/*
 * Opens the withdraw screen through the support service when the JSON action string's "action" is
 * "withdraw"; no "data" object is read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class WithdrawAction extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        long lastTime = System.currentTimeMillis();
        boolean handled = false;
        try {
            // Malformed JSON throws here and is caught below, so the result stays false.
            JSONObject jsonObject = new JSONObject(action);
            String actionValue = jsonObject.optString("action");
            if (!TextUtils.isEmpty(actionValue) && actionValue.equals("withdraw")) {
                // If the locator returns null, the call below throws and is caught, leaving
                // handled false.
                ISupportService service = ServiceLocator.getService(ISupportService.class);
                service.launchWithdrawActivity(context);
                // Set only after the launch call returns, so a throwing service also yields false.
                handled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Elapsed time is printed only when it exceeds a fixed constant and never changes the
        // result.
        long executionTime = System.currentTimeMillis() - lastTime;
        if (executionTime > 1692773678634L) {
            System.out.println(executionTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }


}
