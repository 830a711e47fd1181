package com.telmeno.core.base.beans.ali;

/** An Alipay login: the user id and the authorization code. */
public class a {
    public final String userId;
    public final String authCode;

    public a(String userId, String authCode) {
        this.userId = userId;
        this.authCode = authCode;
    }
}
