/*
 * Starts WeChat payments through the OpenSDK and turns the SDK's responses into a numeric result
 * plus a message. startPay stores the caller's callback in the WxPayManager singleton before
 * sending and leaves it there after a successful send. Whenever the request can't be started, it
 * reports result 3 and clears the stored callback. parsePayResult maps a response, and
 * postPayResult broadcasts a result on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付
 */
public class WxPayHelper {


    public static void startPay(Activity act, WxPayOrder order, WxPayCallback listener) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(act, order.appId, false);
        // Continues only when the installed WeChat supports the payment API level; otherwise the
        // else branch reports failure.
        if (msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {

            // 保存支付结果回调
            WxPayManager.getInstance().setCallback(listener);

            // Every request field is copied from order unchanged.
            PayReq request = new PayReq();
            request.appId = order.appId;
            request.partnerId = order.partnerId;
            request.prepayId = order.prepayId;
            request.packageValue = order.packageValue;
            request.nonceStr = order.nonceStr;
            request.timeStamp = order.timeStamp;
            request.sign = order.sign;
            // When sendReq returns false the request was not handed to WeChat, so the stored
            // callback receives result 3 and is then cleared.
            if (!msgApi.sendReq(request)) {
                WxPayManager.getInstance().getCallback().onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                WxPayManager.getInstance().setCallback(null);
            }

        } else {
            // The listener is told directly here, because it was never stored in this branch, and
            // then a decoded message is shown as a toast.
            listener.onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setCallback(null);
            ToastUtils.showToast(act, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 用于通过微信的支付回调解析出支付结果
     *
     * @param resp  微信回调
     * @return 第一参数为支付结果(0成功,1取消,2报错,3未知原因),第二参数为原因
     */
    public static Pair<Integer, String> parsePayResult(BaseResp resp) {
        // These defaults stay in place for any response whose type is not a payment.
        int result = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 微信支付结果回调，当type等于5时，即为支付回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = 0;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // Any other error code keeps result 3 with the SDK's errStr, or a decoded
                    // fallback when errStr is null or empty.
                    message = resp.errStr == null || "".equals(resp.errStr) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
                    break;
            }

        }
        return Pair.create(result, message);
    }


    /**
     * Wraps the result in a PayResultEvent on the default EventBus, which delivers it to any
     * registered subscriber.
     */
    public static void postPayResult(int result, String message) {
        PayResultEvent event = new PayResultEvent();
        event.code = result;
        event.message = message;
        EventBus.getDefault().post(event);
    }
}
