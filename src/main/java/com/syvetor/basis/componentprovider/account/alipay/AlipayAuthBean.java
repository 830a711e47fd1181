package com.syvetor.basis.componentprovider.account.alipay;

/** An Alipay authorization: the user's id and the auth code. */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String userId, String authCode) {
        this.aliUserId = userId;
        this.aliOpenId = authCode;
    }
}
