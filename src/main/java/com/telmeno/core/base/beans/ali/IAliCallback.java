/*
 * AdCoreFunctions calls it on the main thread with the user id and code, or with the failure memo.
 */
package com.telmeno.core.base.beans.ali;

public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String message);
}
