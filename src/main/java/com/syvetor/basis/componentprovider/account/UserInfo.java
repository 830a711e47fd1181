package com.syvetor.basis.componentprovider.account;

/** The user the app's backend knows this install by. */
public class UserInfo {
    public String userId;
    public String nickname;
    public String avatar;
}
