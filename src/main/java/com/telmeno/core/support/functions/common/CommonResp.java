package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;
import com.telmeno.core.base.net.StarbabaServerError;

/** A result code and message of the support backend; 0 is success. */
public class CommonResp {
    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The backend's own code where it answered with one, else -1, with the error's message. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        int code = error instanceof StarbabaServerError ? ((StarbabaServerError) error).getErrorCode() : -1;
        return new CommonResp(code, error.getMessage());
    }
}
