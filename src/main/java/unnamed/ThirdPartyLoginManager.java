/*
 * Single entry point for WeChat and Alipay sign-in, reached through getInstance. Each login or
 * logout call first turns the given Context into an Activity, falling back to the top of
 * ActivityStack. Where a check applies, it then tests that the needed app is usable, and it hands
 * the work to WeixinAuthHelper or AlipayAuthHelper with the caller's callback. loginWithCallback
 * wraps loginWeixin for callers that use the account LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

public class ThirdPartyLoginManager implements WeixinLoginApi, AlipayLoginApi, AccountLoginApi {

    private ThirdPartyLoginManager() {
    }

    public static ThirdPartyLoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder class: the instance is created when getInstance first touches it, and JVM class
     * initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static final ThirdPartyLoginManager INSTANCE = new ThirdPartyLoginManager();
    }

    /**
     * 调起微信授权
     *
     * @param callback 微信授权回调
     */
    @Override
    public void loginWeixin(Context context, LoadResultCallback callback) {
        if (context == null) return;
        // If neither the context nor ActivityStack yields an Activity, the method returns without
        // calling the callback, so the caller gets no result at all; a null context does the same.
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();

            if (activity == null) return;
        }

        // When this check fails, the callback's onError gets a message and WeixinAuthHelper is
        // never called.
        if (!AppContext.isAvailable(activity)) {

            callback.onError(StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        WeixinAuthHelper.fetchWeixinUserInfo(activity, callback);
    }

    @Override
    public void logoutWeixin(final Context context, final LoadResultCallback callback) {
        if (context == null) return;

        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();

            if (activity == null) return;
        }

        WeixinAuthHelper.revokeWeixinAuth(activity, callback);
    }

    /**
     * 支付宝授权
     *
     * @param callback 回调方法
     */
    @Override
    public void loginAlipay(Context context, AlipayAuthCallback callback) {
        if (context == null) return;

        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();

            if (activity == null) return;
        }

        // Alipay sign-in needs the Alipay app; without it onFailure is called and AlipayAuthHelper
        // is not reached.
        if (!AppContext.isAlipayInstalled()) {

            callback.onFailure(StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        AlipayAuthHelper.login(activity,callback);
    }

    @Override
    public void logoutAlipay(Context context, AlipayAuthCallback callback) {

    }

    @Override
    public void loginWithCallback(String activityName, final Context context, final LoginCallback callback) {
        // When AppContext.isAvailable fails for the context, nothing happens and no callback
        // method runs; the LoginCallback may be null, as every use of it is checked.
        if (AppContext.isAvailable(context)) {

            if (callback != null) {

                callback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }

            loginWeixin(context, new LoadCallback() {

                @Override
                public void onResult(LoadResult loadResult) {
                    super.onResult(loadResult);

                }

                // An error from loginWeixin reaches the LoginCallback as onLoginFailed.
                @Override
                public void onError(String message) {
                    super.onError(message);

                    if (callback != null) {

                        callback.onLoginFailed();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                    if (callback != null) {

                        callback.onLoginFailed();
                    }
                }
            });

        }
    }
}
