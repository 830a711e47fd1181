package com.telmeno.core.base.beans.ali;

public interface IAliCallback {
    void onLoginSuccessful(a result);

    void onLoginFailure(String message);
}
