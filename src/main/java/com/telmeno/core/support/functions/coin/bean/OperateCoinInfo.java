package com.telmeno.core.support.functions.coin.bean;

/** The result of adding or spending coins: the user's balance after it and the coins actually moved. */
public class OperateCoinInfo {
    private double balance;
    private double actualCoin;

    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
    public double getActualCoin() { return actualCoin; }
    public void setActualCoin(double actualCoin) { this.actualCoin = actualCoin; }
}
