package com.telmeno.core.support.functions.coin.bean;

/** A coin task of the backend: its code, name and the coins it gives. */
public class CoinConfig {
    private String coinCode;
    private String name;
    private double coin;

    public String getCoinCode() { return coinCode; }
    public void setCoinCode(String coinCode) { this.coinCode = coinCode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getCoin() { return coin; }
    public void setCoin(double coin) { this.coin = coin; }
}
