package com.telmeno.core.base.common.account;

/** The SDK's user info, as UserInfoListener hands it on (no caller reads a member of it yet). */
public class UserInfoBean {
}
