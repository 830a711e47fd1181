/*
 * A plain holder of a user's id and coin balance; the balance is a double, so fractional coins are
 * kept.
 */
package com.telmeno.core.support.functions.coin.bean;

/** The user's coins. */
public class UserCoinInfo {
    private String userId;
    private double balance;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
}
