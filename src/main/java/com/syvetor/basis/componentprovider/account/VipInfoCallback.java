/*
 * Reports a VIP-state fetch: the state on success, else a message.
 */
package com.syvetor.basis.componentprovider.account;

public interface VipInfoCallback {
    void onSuccess(VipInfo vipInfo);

    void onError(String message);
}
