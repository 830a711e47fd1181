/*
 * Reports a user-info fetch: the user on success, else a message.
 */
package com.syvetor.basis.componentprovider.account;

public interface UserInfoCallback {
    void onSuccess(UserInfo userInfo);

    void onError(String message);
}
