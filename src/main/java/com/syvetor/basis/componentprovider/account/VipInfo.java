package com.syvetor.basis.componentprovider.account;

/** The user's VIP state on the app's backend. */
public class VipInfo {
    public boolean vip;
    public long expireTime;
}
