package com.telmeno.core.adcore.ad.loader.config;

import unnamed.ConfigProvider;

/** How the networks bid: GDT's mode is 1 when it bids server to server, else its SDK bids in the app. */
public class BiddingConfig {
    private static final BiddingConfig INSTANCE = new BiddingConfig();

    public static BiddingConfig getInstance() {
        return INSTANCE;
    }

    public int getGdtBiddingMode() {
        return ConfigProvider.getInstance().getConfig().number("gdt.bidding.mode");
    }
}
