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
            JSONObject jsonObject = new JSONObject(action);
            String actionValue = jsonObject.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(actionValue) && actionValue.equals(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))) {
                ISupportService service = ServiceLocator.getService(ISupportService.class);
                service.launchWithdrawActivity(context);
                handled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long executionTime = System.currentTimeMillis() - lastTime;
        if (executionTime > 1692773678634L) {
            System.out.println(executionTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return handled;
    }


}
