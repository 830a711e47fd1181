package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the Alipay SDK's AuthTask (a sign-in service, not rebuilt). Plain, no network: no Alipay app or account
 * is here to authorize, so each authorization answers as the SDK does when the user backs out: resultStatus 6001.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "authorization cancelled");
        result.put("result", "");
        return result;
    }
}
