package com.syvetor.basis.componentprovider.account;

/**
 * The account of this install: when the app was installed.
 */
public class AccountInfo {
    public long installTime;
    /** the user's name, null while nobody is logged in */
    public String name;
}
