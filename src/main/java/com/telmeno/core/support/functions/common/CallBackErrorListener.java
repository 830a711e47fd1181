/*
 * Receives a failed result as a CommonResp, which carries its code and message.
 */
package com.telmeno.core.support.functions.common;

public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
