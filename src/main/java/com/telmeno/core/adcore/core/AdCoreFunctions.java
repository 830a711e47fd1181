package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AlipayAuthResult;

/** The SDK's functions the app calls: the Application it was started with (see AdCore), account pages, WeChat and Alipay login. */
public final class AdCoreFunctions {
    private AdCoreFunctions() { }

    public static Application getApplication() {
        return AdCore.getApplication();
    }

    /** Opens the page with the app's earlier versions. */
    public static void openRollback(Activity activity) {
        com.telmeno.core.support.functions.SupportPages.open(activity, "rollback");
    }

    /** Opens the page to close the user's account. */
    public static void openLogoutAccount(Activity activity) {
        com.telmeno.core.support.functions.SupportPages.open(activity, "logout-account");
    }

    /** WeChat authorization of the user; without WeChat on the device the answer is code -1 at once. */
    public static void authorizeWxLogin(Context context, IWxCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        if (!api.isWXAppInstalled()) {
            callback.onWxLoginAuthorizeResult(new WxLoginResult(-1, null));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /** Alipay authorization of the user, on a worker thread as Alipay requires; the answer comes on the main thread. */
    public static void authorizeAliLogin(Activity activity, IAliCallback callback) {
        new Thread(() -> {
            AlipayAuthResult result = new AlipayAuthResult(new AuthTask(activity).authV2("", true), true);
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(result.getResultStatus())) {
                    callback.onLoginSuccessful(new com.telmeno.core.base.beans.ali.AliLoginResult(result.getUserId(), result.getAuthCode()));
                } else {
                    callback.onLoginFailure(result.getMemo());
                }
            });
        }).start();
    }
}
