package com.telmeno.core.base.beans.wx;

/** The user the SDK's backend knows after a WeChat login. */
public class WxUserLoginResult {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
