package com.telmeno.core.base.beans.wx;

/** The answer of a WeChat authorization: 0 authorized, anything else not. */
public class WxLoginResult {
    private final int resultCode;
    private final String code;

    public WxLoginResult(int resultCode, String code) {
        this.resultCode = resultCode;
        this.code = code;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getCode() {
        return code;
    }
}
