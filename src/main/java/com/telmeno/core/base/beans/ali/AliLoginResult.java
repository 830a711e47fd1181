package com.telmeno.core.base.beans.ali;

/** An Alipay login: the user id and the authorization code. */
public class AliLoginResult {
    public final String userId;
    public final String authCode;

    public AliLoginResult(String userId, String authCode) {
        this.userId = userId;
        this.authCode = authCode;
    }
}
