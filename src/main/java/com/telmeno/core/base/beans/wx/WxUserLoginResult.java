/*
 * Plain holder of a WeChat login's user id, with the IP and city recorded as current; every field
 * starts null and changes only through its setter.
 */
package com.telmeno.core.base.beans.wx;

/** The user the SDK's backend knows after a WeChat login. */
public class WxUserLoginResult {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String currentIp;
    private String currentCity;

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
