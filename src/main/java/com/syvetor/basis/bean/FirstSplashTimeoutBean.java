package com.syvetor.basis.bean;

/**
 * The first splash ad's timeout, in seconds, for one user group.
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
