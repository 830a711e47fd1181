package com.telmeno.core.base.net;

import com.android.volley.VolleyError;

/** The backend answered, with a code other than 0 and its message. */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    private String message;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
