package com.syvetor.basis.componentprovider.account;

/**
 * The account of this install: when the app was installed.
 */
public class AccountInfo {
    public long installTime;
}
