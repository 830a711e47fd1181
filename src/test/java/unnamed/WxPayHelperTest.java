/*
 * Covers the static pay helper through the first value of the Pair it yields, both from
 * parsePayResult and from the callback of startPay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** WeChat pay, its result mapping and the answer when WeChat can't pay. */
@RunWith(RobolectricTestRunner.class)
public class WxPayHelperTest {

    @Test
    public void payResultCodesMapToPaidCancelledFailed() {
        PayResp resp = new PayResp();
        // In WeChat's SDK, -2 is the user cancelling, 0 is success and -1 is a general error; they
        // must map to 1, 0 and 2.
        resp.errCode = -2;
        assertEquals(1, (int) WxPayHelper.parsePayResult(resp).first);
        resp.errCode = 0;
        assertEquals(0, (int) WxPayHelper.parsePayResult(resp).first);
        resp.errCode = -1;
        assertEquals(2, (int) WxPayHelper.parsePayResult(resp).first);
    }

    @Test
    public void payWithoutWeChatAnswersUnknown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Pair<Integer, String>> result = new AtomicReference<>();
        WxPayOrder order = new WxPayOrder();
        order.appId = "wx0";

        WxPayHelper.startPay(activity, order, result::set);

        // The callback must have been called before startPay returns, with code 3 as the first
        // value.
        assertEquals(3, (int) result.get().first);
    }
}
