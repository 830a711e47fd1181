package com.syvetor.basis.componentprovider.account.alipay;

/** The end of an Alipay authorization. A cancel ends it; a failure is an error. */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean result);

    void onError(String error);

    void onFinish();

    default void onCancel() {
        onFinish();
    }

    default void onFailure(String error) {
        onError(error);
    }
}
